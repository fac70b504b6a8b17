/*
 * Carries a boolean, an app event listener and a second binder across a Parcel in the
 * SafeParcelable field format. AppEventListenerParcelCreator reads fields 1 to 3 back and hands
 * them to the constructor, which turns the raw listener binder into an AppEventListener, so the
 * field numbers here and there must stay equal.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import client.AppEventListener;
import client.AppEventProxy;

/**
 * Parcelable holding a flag, an app event listener and a second binder.
 */
@Deprecated
public final class AppEventListenerParcel extends AbstractSafeParcelable {

    public final boolean enabled;

    public final AppEventListener listener;

    public final IBinder extras;

    public AppEventListenerParcel(boolean enabled,
                                  IBinder listenerBinder,
                                  IBinder extras) {
        this.enabled = enabled;
        AppEventListener appEventListener = null;
        if (listenerBinder != null) {
            // A binder from this process registered under this descriptor yields its local
            // AppEventListener directly; any other result, including null, makes the binder get
            // wrapped in an AppEventProxy.
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface(
                    "com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof AppEventListener) {
                appEventListener = (AppEventListener) queryLocalInterface;
            } else {
                appEventListener = new AppEventProxy(listenerBinder);
            }
        }

        this.listener = appEventListener;
        this.extras = extras;
    }

    /** Writes the flag as field 1, the listener's binder as field 2 and the second binder as field 3. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        AppEventListener listener = this.listener;
        // With writeNull false, a null binder leaves field 2 out entirely, so the creator keeps
        // its default null and a null listener stays null after a round trip.
        SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new AppEventListenerParcelCreator();
}
