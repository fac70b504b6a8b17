// Stands in for the measurement interpreter's value type (R8 name).
package com.google.android.gms.internal.measurement;

public interface p {
    p l = new Bool(true);
    p m = new Bool(false);

    /** The value as a string. */
    String g();

    final class Bool implements p {
        public final boolean value;

        public Bool(boolean value) {
            this.value = value;
        }

        @Override
        public String g() {
            return String.valueOf(value);
        }
    }

    final class Str implements p {
        public final String value;

        public Str(String value) {
            this.value = value;
        }

        @Override
        public String g() {
            return value;
        }
    }
}
