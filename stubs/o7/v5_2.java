// Stands in for the measurement component check (R8 name).
package o7;

public final class v5_2 {
    public static void G(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
