// Stands in for protobuf-lite's UnknownFieldSetLite (clearcut's copy): tags and values in order.
package com.google.android.gms.internal.clearcut;

import java.util.ArrayList;
import java.util.List;

public final class UnknownFieldSetLite {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    /** Stores one field. */
    public void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
