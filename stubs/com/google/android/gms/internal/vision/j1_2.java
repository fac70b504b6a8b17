// Stands in for a vision-SDK internal byte-range copier interface (R8 name).
package com.google.android.gms.internal.vision;

public interface j1_2 {
    byte[] c(byte[] bytes, int offset, int length);
}
