// Stands in for gms basement's AbstractSafeParcelable.
package safeparcel;

import android.os.Parcelable;

public abstract class ParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
