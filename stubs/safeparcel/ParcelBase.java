// Stands in for gms basement's AbstractSafeParcelable under the name the carried parcels extend; it is that class.
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelBase extends AbstractSafeParcelable {
}
