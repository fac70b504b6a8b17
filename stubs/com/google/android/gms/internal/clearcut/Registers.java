// Stands in for protobuf-lite's ArrayDecoders.Registers (clearcut's copy): the decoded value.
package com.google.android.gms.internal.clearcut;

public final class Registers {
    public int int1;
    public long long1;
    public Object object1;
}
