// Stands in for kotlinx-coroutines' internal Symbol as merged into an ad-SDK class (R8 name).
package com.google.android.gms.internal.ads;

public final class ua_2 {
    public final int kind;
    public final String symbol;

    public ua_2(int kind, String symbol) {
        this.kind = kind;
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
