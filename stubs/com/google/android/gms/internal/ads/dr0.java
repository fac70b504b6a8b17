// Stands in for the ad SDK's lifecycle listener (R8 name): pause, resume, destroy.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface dr0 {
    void r(Context context);

    void f(Context context);

    void a(Context context);
}
