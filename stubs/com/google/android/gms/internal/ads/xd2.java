// Stands in for an ad-SDK request value (R8 name).
package com.google.android.gms.internal.ads;

public class xd2 {
}
