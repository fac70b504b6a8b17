// Stands in for Play Core's IAppUpdateService binder interface.
package appupdate;

import android.os.IInterface;

public interface UpdateService extends IInterface {
    String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
}
