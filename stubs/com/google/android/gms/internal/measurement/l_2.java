// Stands in for the measurement interpreter's object value (R8 name).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class l_2 implements p {
    public final Map<String, p> properties = new HashMap<>();

    /** Whether the object has the named property. */
    public boolean a0(String name) {
        return properties.containsKey(name);
    }

    /** The named property. */
    public p r0(String name) {
        return properties.get(name);
    }

    @Override
    public String g() {
        return "[object Object]";
    }
}
