// Stands in for the ad SDK's initialisation-complete callback of the settings manager.
package w5;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Map;

public class InitializationCompleteCallback {
    public final MobileAdsSettingsManager manager;

    public InitializationCompleteCallback(MobileAdsSettingsManager manager) {
        this.manager = manager;
    }

    /** Marks initialisation done and hands the status to every waiting listener. */
    public void onInitializationComplete(Map<String, String> status) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (manager.stateLock) {
            manager.initializing = false;
            manager.initialized = true;
            manager.status = status;
            waiting = new ArrayList<>(manager.waitingListeners);
            manager.waitingListeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
