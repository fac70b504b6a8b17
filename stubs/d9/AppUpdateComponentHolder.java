// Stands in for Play Core's AppUpdateManagerFactory holder of the shared component.
package d9;

public class AppUpdateComponentHolder {
    public static AppUpdateComponent component;
}
