// Stands in for a vision-SDK internal helper instance (R8 name).
package com.google.android.gms.internal.vision;

public final class a4_2 {
}
