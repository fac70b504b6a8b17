// Stands in for the ad SDK's initialisation-complete callback of the settings manager.
package w5;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Map;

public class s2_2 {
    public final t2_2 manager;

    public s2_2(t2_2 manager) {
        this.manager = manager;
    }

    /** Marks initialisation done and hands the status to every waiting listener. */
    public void a(Map<String, String> status) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            manager.status = status;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
