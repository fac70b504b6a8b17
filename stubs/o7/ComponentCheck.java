// Stands in for the measurement component check.
package o7;

public final class ComponentCheck {
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
