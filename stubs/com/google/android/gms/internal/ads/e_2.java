// Stand-in for the view lookup that the code calls under the ad SDK's R8 name e_2.c: ViewBindings.findChildViewById.
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class e_2 {
    private e_2() {
    }

    public static <T extends View> T c(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
