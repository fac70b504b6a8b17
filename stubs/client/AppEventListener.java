// Stands in for the ads client's IAppEventListener.
package client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    void onAppEvent(String name, String info);
}
