// Stands in for the ad SDK's runnable that initialises the settings manager on the serial background executor.
package w5;

import android.content.Context;

public class SerialInitializer implements Runnable {
    public final MobileAdsSettingsManager manager;
    public final Context context;

    public SerialInitializer(MobileAdsSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
