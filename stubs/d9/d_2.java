// Stands in for Play Core's AppUpdateManagerFactory holder: u = the shared component.
package d9;

public class d_2 {
    public static e_2 u;
}
