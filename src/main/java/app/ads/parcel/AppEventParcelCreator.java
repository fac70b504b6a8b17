/*
 * Rebuilds an AppEventParcel by scanning SafeParcelable fields up to the end offset from the
 * object header: field 1 gives the flag, field 2 the binder, and any other field is skipped.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder extras = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field number.
            char field = (char) header;
            if (field == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (field != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                extras = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        // Throws when the last field ran past the declared end instead of stopping on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppEventParcel(enabled, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
