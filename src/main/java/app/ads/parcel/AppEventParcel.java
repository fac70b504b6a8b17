package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.sz;

import safeparcel.ParcelBase;

/**
 * Parcelable holding a flag and a binder.
 */
public final class AppEventParcel extends ParcelBase {

    public final boolean enabled;

    public final IBinder binder;

    /** Writes the flag as field 1 and the binder as field 2. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = sz.u(parcel, 20293);
        // Field numbers 1 and 2 must match those read by AppEventParcelCreator.
        sz.d(parcel, 1, this.enabled);
        sz.j(parcel, 2, binder);
        sz.x(parcel, header);
    }

    /**
     * The binder may be null; the creator passes null when field 2 is absent.
     */
    public AppEventParcel(boolean enabled, IBinder extras) {
        this.enabled = enabled;
        this.binder = extras;
    }

    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
}
