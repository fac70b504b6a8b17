// Stands in for the ad SDK's precondition check of a handler name.
package checks;

import java.util.Objects;

public final class Checks {
    public static void validate(String value) {
        Objects.requireNonNull(value);
    }
}
