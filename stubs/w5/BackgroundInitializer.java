// Stands in for the ad SDK's runnable that initialises the settings manager on the background pool.
package w5;

import android.content.Context;

public class BackgroundInitializer implements Runnable {
    public final MobileAdsSettingsManager manager;
    public final Context context;

    public BackgroundInitializer(MobileAdsSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
