// Stands in for a measurement feature-flag holder (R8 name): three switches.
package com.google.android.gms.internal.measurement;

public final class ea_2 {
    public static final ea_2 v = new ea_2();

    public volatile boolean first;
    public volatile boolean second;
    public volatile boolean third;

    public ea_2 a() {
        return this;
    }

    public boolean i() {
        return first;
    }

    public boolean l() {
        return second;
    }

    public boolean z() {
        return third;
    }
}
