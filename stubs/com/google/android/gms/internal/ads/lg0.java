// Stands in for an ad-SDK remote service interface (R8 name).
package com.google.android.gms.internal.ads;

import wrapper.ContextWrapper;

public interface lg0 {
    void i3(ContextWrapper<?> context, String adUnitId, String packageName);
}
