// Stands in for an ad-SDK remote service interface (R8 name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface lg0 {
    void i3(IObjectWrapper context, String adUnitId, String packageName);
}
