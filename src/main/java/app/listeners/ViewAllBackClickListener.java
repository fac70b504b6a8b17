/*
 * Click handler that passes a view's click to the all-options activity's back handling, the same
 * handler the system back action uses.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.ViewAllOptionsActivity;

public final class ViewAllBackClickListener implements View.OnClickListener {
    public final ViewAllOptionsActivity activity;

    public ViewAllBackClickListener(ViewAllOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
