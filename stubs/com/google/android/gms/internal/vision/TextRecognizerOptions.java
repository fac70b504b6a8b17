// Stand-in for Mobile Vision's text recogniser options.
package com.google.android.gms.internal.vision;

public class TextRecognizerOptions {
    public String language = "eng";
}
