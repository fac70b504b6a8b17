/*
 * Keeps Material shape drawables in step with their view tree and holds small int and stream
 * helpers. refreshBackgroundElevation finds a view's MaterialShapeDrawable background and hands it
 * to applyParentElevation, which sums the elevations of the view's ancestors. Besides these, the
 * class maps a corner family code to a treatment, clamps ints, closes a Closeable without hiding
 * an earlier failure, and supplies an int flag value.
 */
package androidx.lifecycle;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import com.as.digital.signaturemaker.docusing.R;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.measurement.ib_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import androidx.core.view.ViewCompat;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import flags.FlagRegistry;
import flags.FlagValueSupplier;

public final class o0_2 implements FlagValueSupplier {
    public static final o0_2 INSTANCE = new o0_2();
    public static final o0_2 SHARED = new o0_2();
    public static final int[] adAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};

    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        // Family 1 gives cut corners, while 0 and every other value give rounded corners.
        return cornerFamily != 0 && cornerFamily == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    // Sums the elevation of all parent views and stores it on the drawable when its overlay is on.
    public static void applyParentElevation(View view, MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            float elevation = 0.0f;
            ViewParent parent = view.getParent();
            // The walk stops at the first parent that is not a View, or at null for a detached
            // view, and the view's own elevation is never added.
            while (parent instanceof View) {
                View parentView = (View) parent;
                elevation += ViewCompat.getElevation(parentView);
                parent = parent.getParent();
            }
            // The drawable is updated only when the summed value has changed.
            if (drawable.getParentAbsoluteElevation() != elevation) {
                drawable.setParentAbsoluteElevation(elevation);
            }
        }
    }

    public static int clampValue(int value, int low, int high) {
        // With low 0 and high 10, 15 gives 10 and -3 gives 0; the result relies on low not
        // exceeding high.
        return value < low ? low : value > high ? high : value;
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // With no earlier failure an error from close propagates; with one, a close error goes to
        // sz.b together with cause and is not rethrown, so the caller's exception stays the one
        // thrown.
        if (cause == null) {
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable closeError) {
                sz.b(cause, closeError);
            }
        }
    }

    @Override
    public Object get() {
        // Loads the flag registry before reading the value.
        List registryEntries = FlagRegistry.entries;
        // The cast narrows the result of c() to int.
        return (int) ib_2.v.a().c();
    }

    /**
     * Backgrounds that are not MaterialShapeDrawable, including null, are ignored.
     */
    public static void refreshBackgroundElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            applyParentElevation(view, (MaterialShapeDrawable) background);
        }
    }
}
