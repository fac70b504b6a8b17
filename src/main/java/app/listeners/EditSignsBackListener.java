/*
 * Makes a click on the view it is attached to act like the back action by calling the activity's
 * onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.EditSignsActivity;

public final class EditSignsBackListener implements View.OnClickListener {
    public final EditSignsActivity activity;

    public EditSignsBackListener(final EditSignsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
