// Stands in for the ad SDK's remote settings manager (IMobileAdsSettingManager).
package w5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.b10;

import java.util.Map;

public class SettingManagerService {
    private InitializationCompleteCallback initListener;
    private b10 adapterCreator;

    public void setInitListener(InitializationCompleteCallback listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterCreator(b10 creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    /** Initialises every adapter the creator has and reports their states. */
    public void initialize() {
        Map<String, String> status = adapterCreator != null ? adapterCreator.initializeAdapters() : new b10().initializeAdapters();
        if (initListener != null) {
            initListener.onInitializationComplete(status);
        }
    }
}
