/*
 * Receives the ad SDK's report that initialisation has ended and writes every adapter's status map
 * to the debug log under the tag AdsInit; nothing else is done with it.
 */
package adcallbacks;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/**
 * Told when the ad SDK has finished initialising; logs each adapter's state.
 */
public class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(Map<String, String> adapterStatus) {
        Log.d("AdsInit", "Ads initialized, adapters: " + adapterStatus);
    }
}
