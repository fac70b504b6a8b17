// Stands in for the ads client's IAppEventListener proxy: forwards events to a remote binder.
package client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppEventProxy implements AppEventListener {
    private final IBinder remote;

    public AppEventProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onAppEvent(String name, String info) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            data.writeString(info);
            remote.transact(AppEventStub.TRANSACTION_ON_APP_EVENT, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // Real AIDL proxies pass RemoteException on to the caller. Here onAppEvent declares
            // none, so it is wrapped unchecked.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
