/*
 * Rebuilds an AppEventListenerParcel by reading SafeParcelable fields up to the end offset given
 * by the object header, then passing them to the constructor.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventListenerParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder listenerBinder = null;
        IBinder extras = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field number.
            char field = (char) header;
            if (field == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (field != 2) {
                if (field != 3) {
                    // Fields other than 1 to 3 are skipped; fields absent from the parcel keep the
                    // defaults false and null.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    extras = SafeParcelReader.readIBinder(parcel, header);
                }
            } else {
                listenerBinder = SafeParcelReader.readIBinder(parcel, header);
            }
        }

        // Throws when the loop stopped past the declared end rather than exactly on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppEventListenerParcel(enabled, listenerBinder, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventListenerParcel[size];
    }
}
