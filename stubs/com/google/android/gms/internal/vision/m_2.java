// Stand-in for Mobile Vision's text recogniser options.
package com.google.android.gms.internal.vision;

public class m_2 {
    public String language = "eng";
}
