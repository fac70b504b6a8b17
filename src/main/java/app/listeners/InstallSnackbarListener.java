/*
 * Click handler for the install action. It hands off to the activity's updateManager and ignores
 * the clicked view.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.DashboardActivity;

/**
 * The install snackbar's "Install" action: installs the downloaded update.
 */
public final class InstallSnackbarListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public InstallSnackbarListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateManager.completeUpdate();
    }
}
