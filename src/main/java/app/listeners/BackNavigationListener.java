/*
 * A back-button click handler shared by two screens. It casts the stored activity to the class
 * that matches its index, then calls that activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.talmerio.signaturemaker.Activities.AutoSignActivity;
import com.talmerio.signaturemaker.Activities.TextToPdfActivity;
import com.talmerio.signaturemaker.MainActivity;

public final class BackNavigationListener implements View.OnClickListener {
    /**
     * Chooses the cast type: 0 means AutoSignActivity, anything else means TextToPdfActivity.
     */
    public final int index;
    public final MainActivity activity;

    public BackNavigationListener(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        ComponentActivity activity;
        // Only index 0 is told apart. Any other value, negative included, takes the default
        // branch.
        switch (this.index) {
            case 0: {
                // If the stored object is not an instance of the class the index implies, this
                // cast throws ClassCastException at click time, not when the listener is built.
                activity = (AutoSignActivity) this.activity;
                // Every index ends in onBackPressed on the activity, so no index opens a screen
                // here.
                activity.onBackPressed();
                return;
            }
            default: {
                activity = (TextToPdfActivity) this.activity;
                activity.onBackPressed();
                return;
            }
        }
    }
}
