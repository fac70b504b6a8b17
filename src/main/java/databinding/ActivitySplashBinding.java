/*
 * Holds the splash screen's root, progress bar and text view in final fields that the constructor
 * sets once; it has no behaviour of its own.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// Views of activity_splash
public final class ActivitySplashBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TextView textView;

    public ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
