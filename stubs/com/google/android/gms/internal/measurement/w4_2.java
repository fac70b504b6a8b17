// Stands in for the measurement interpreter's argument checks (R8 name).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class w4_2 {
    /** Throws when the operation does not get exactly the expected number of arguments. */
    public static void h(String operation, int expected, List<?> args) {
        if (args.size() != expected) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    operation, expected, args.size()));
        }
    }
}
