// Stands in for Play Core's binder-to-interface converter used by its service connection.
package appupdate;

import android.os.IBinder;

public interface BinderConverter {
    Object asInterface(IBinder binder);
}
