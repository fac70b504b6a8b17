// Stands in for Play Core's AppUpdateManager: a = registerListener, c() = getAppUpdateInfo. The store here has no newer version of the app.
package d9;

import android.content.Context;
import android.content.IntentSender;

import app.events.InstallStateCallback;
import m9.m_2;
import update.UpdateInfo;
import update.UpdateOptions;
import update.UpdateRequest;

import java.util.ArrayList;

public class b_2 {
    public final Context context;
    public final ArrayList<InstallStateCallback> listeners = new ArrayList<>();

    public b_2(Context context) {
        this.context = context;
    }

    public synchronized void a(InstallStateCallback listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateCallback listener) {
        listeners.remove(listener);
    }

    /** Asks the store about an update of this package: none is available and none is downloading. */
    public m_2 c() {
        m_2 task = new m_2();
        task.setResult(new UpdateInfo(1, 0, null));
        return task;
    }

    /** Starts the store's update flow; its result comes back to the request's activity. */
    public void startUpdateFlow(UpdateInfo info, UpdateRequest request) throws IntentSender.SendIntentException {
        request.activity.startIntentSenderForResult(info.intentFor(UpdateOptions.defaults()).getIntentSender(),
                request.requestCode, null, 0, 0, 0);
    }

    /** Installs a downloaded update; with nothing downloaded the task fails. */
    public m_2 completeUpdate() {
        m_2 task = new m_2();
        task.setException(new IllegalStateException("No downloaded update of " + context.getPackageName() + " to install."));
        return task;
    }
}
