/*
 * Carries a boolean and one binder in the SafeParcelable format. AppEventParcelCreator reads field
 * 1 into enabled and field 2 into binder, so the numbers written here and read there must stay
 * equal.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holding a flag and a binder.
 */
public final class AppEventParcel extends AbstractSafeParcelable {

    public final boolean enabled;

    public final IBinder binder;

    /** Writes the flag as field 1 and the binder as field 2. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // With writeNull false, a null binder omits field 2, and reading it back leaves binder
        // null.
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public AppEventParcel(boolean enabled, IBinder extras) {
        this.enabled = enabled;
        this.binder = extras;
    }

    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
}
