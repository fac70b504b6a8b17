// Stands in for protobuf-lite's UnknownFieldSetLite (clearcut's copy, R8 name): tags and values in order.
package com.google.android.gms.internal.clearcut;

import java.util.ArrayList;
import java.util.List;

public final class u2_2 {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    /** Stores one field. */
    public void c(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
