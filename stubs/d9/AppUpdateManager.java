// Stands in for Play Core's AppUpdateManager. The store here has no newer version of the app.
package d9;

import android.content.Context;
import android.content.IntentSender;

import app.events.InstallStateCallback;
import m9.Task;
import update.UpdateInfo;
import update.UpdateOptions;
import update.UpdateRequest;

import java.util.ArrayList;

public class AppUpdateManager {
    public final Context context;
    public final ArrayList<InstallStateCallback> listeners = new ArrayList<>();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public synchronized void registerListener(InstallStateCallback listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateCallback listener) {
        listeners.remove(listener);
    }

    /** Asks the store about an update of this package: none is available and none is downloading. */
    public Task getAppUpdateInfo() {
        Task task = new Task();
        task.setResult(new UpdateInfo(1, 0, null));
        return task;
    }

    /** Starts the store's update flow; its result comes back to the request's activity. */
    public void startUpdateFlow(UpdateInfo info, UpdateRequest request) throws IntentSender.SendIntentException {
        request.activity.startIntentSenderForResult(info.intentFor(UpdateOptions.defaults()).getIntentSender(),
                request.requestCode, null, 0, 0, 0);
    }

    /** Installs a downloaded update; with nothing downloaded the task fails. */
    public Task completeUpdate() {
        Task task = new Task();
        task.setException(new IllegalStateException("No downloaded update of " + context.getPackageName() + " to install."));
        return task;
    }
}
