/*
 * Closes the dashboard's exit dialog and then finishes the activity together with every activity
 * below it that shares its task affinity.
 */
package app.ui.handlers;

import android.view.View;

import com.talmerio.signaturemaker.Activities.DashboardActivity;

/**
 * "Exit" in the dashboard's exit dialog: closes the dialog and the app's screens.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public ExitClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}
