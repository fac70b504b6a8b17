// Stands in for the ad SDK's MobileAds settings manager: initialisation state, waiting listeners and the remote manager f.
package w5;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class t2_2 {
    private static t2_2 instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialisation is running. */
    public boolean c;
    /** Initialisation is done. */
    public boolean d;
    public final Object e = new Object();
    public SettingManagerService f;
    public Map<String, String> status = Collections.emptyMap();

    public static synchronized t2_2 c() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    /** getInitializationStatus. */
    public Map<String, String> b() {
        return status;
    }

    /** Binds the remote settings manager. */
    public void a(Context context) {
        if (f == null) {
            f = new SettingManagerService();
        }
    }

    /** Starts initialisation on the remote manager, which reports to the listener given to X1. */
    public void e(Context context) {
        a(context);
        f.initialize();
    }
}
