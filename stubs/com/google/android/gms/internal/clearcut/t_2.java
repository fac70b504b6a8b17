// Stands in for protobuf-lite's ByteString (clearcut's copy, R8 name): an immutable byte sequence.
package com.google.android.gms.internal.clearcut;

import java.util.Arrays;

public final class t_2 {
    public static final t_2 v = new t_2(new byte[0]);

    private final byte[] bytes;

    private t_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies length bytes from offset. */
    public static t_2 m(byte[] source, int offset, int length) {
        return new t_2(Arrays.copyOfRange(source, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    /** The byte at the index. */
    public byte n(int index) {
        return bytes[index];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && Arrays.equals(bytes, ((t_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
