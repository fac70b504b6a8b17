// Stands in for a vision-SDK internal handler instance (R8 name).
package com.google.android.gms.internal.vision;

public final class c4_2 {
}
