// Stands in for Play Core's app-update module: it makes the one AppUpdateManager of the context.
package d9;

import android.content.Context;

public class AppUpdateModule {
    public final Context context;
    private AppUpdateManager manager;

    public AppUpdateModule(Context context) {
        this.context = context;
    }

    public synchronized AppUpdateManager appUpdateManager() {
        if (manager == null) {
            manager = new AppUpdateManager(context);
        }
        return manager;
    }
}
