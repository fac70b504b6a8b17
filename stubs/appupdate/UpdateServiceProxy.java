// Stands in for Play Core's IAppUpdateService proxy: talks to the remote service binder.
package appupdate;

import android.os.IBinder;

public final class UpdateServiceProxy implements UpdateService {
    private final IBinder remote;

    public UpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
