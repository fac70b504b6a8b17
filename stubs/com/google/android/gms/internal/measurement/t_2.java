// Stands in for the measurement interpreter's call node (R8 name).
package com.google.android.gms.internal.measurement;

public class t_2 {
    /** Name of the called function. */
    public final String u;

    public t_2(String u) {
        this.u = u;
    }
}
