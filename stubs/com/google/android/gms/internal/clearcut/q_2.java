// Stands in for protobuf-lite's ArrayDecoders.Registers (clearcut's copy, R8 name): the decoded value.
package com.google.android.gms.internal.clearcut;

public final class q_2 {
    public int a;
    public long b;
    public Object c;
}
