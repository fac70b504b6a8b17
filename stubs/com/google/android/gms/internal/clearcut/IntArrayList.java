// Stands in for protobuf-lite's IntArrayList (clearcut's copy).
package com.google.android.gms.internal.clearcut;

import java.util.Arrays;

public final class IntArrayList implements ProtobufList {
    private int[] values = new int[10];
    private int size;

    /** Appends an int. */
    public void addInt(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
    }

    public int size() {
        return size;
    }

    public int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return values[index];
    }
}
