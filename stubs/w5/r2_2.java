// Stands in for the ad SDK's runnable that initialises the settings manager on an executor.
package w5;

import android.content.Context;

public class r2_2 implements Runnable {
    public final t2_2 manager;
    public final Context context;

    public r2_2(t2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
