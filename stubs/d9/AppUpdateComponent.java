// Stands in for Play Core's app-update component with its module.
package d9;

public class AppUpdateComponent {
    public final AppUpdateModule module;

    public AppUpdateComponent(AppUpdateModule module) {
        this.module = module;
    }
}
