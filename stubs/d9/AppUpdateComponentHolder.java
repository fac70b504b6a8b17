// Stands in for Play Core's AppUpdateManagerFactory holder: the shared component.
package d9;

public class AppUpdateComponentHolder {
    public static AppUpdateComponent component;
}
