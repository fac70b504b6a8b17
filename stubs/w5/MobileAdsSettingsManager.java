// Stands in for the ad SDK's MobileAds settings manager: initialisation state, waiting listeners and the remote manager.
package w5;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class MobileAdsSettingsManager {
    private static MobileAdsSettingsManager instance;

    public final Object stateLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> waitingListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object initLock = new Object();
    public SettingManagerService remoteManager;
    public Map<String, String> status = Collections.emptyMap();

    public static synchronized MobileAdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingsManager();
        }
        return instance;
    }

    public Map<String, String> getInitializationStatus() {
        return status;
    }

    /** Binds the remote settings manager. */
    public void bindRemoteManager(Context context) {
        if (remoteManager == null) {
            remoteManager = new SettingManagerService();
        }
    }

    /** Starts initialisation on the remote manager, which reports to the listener given to setInitListener. */
    public void initialize(Context context) {
        bindRemoteManager(context);
        remoteManager.initialize();
    }
}
