// Stands in for the ads client's IAppEventListener.Stub: a local listener that is its own binder.
package client;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public abstract class AppEventStub extends Binder implements AppEventListener {
    public static final int TRANSACTION_ON_APP_EVENT = IBinder.FIRST_CALL_TRANSACTION;

    public AppEventStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        if (code != TRANSACTION_ON_APP_EVENT) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        onAppEvent(data.readString(), data.readString());
        reply.writeNoException();
        return true;
    }
}
