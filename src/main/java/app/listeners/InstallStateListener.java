package app.listeners;

import app.events.InstallStateCallback;
import com.talmerio.signaturemaker.Activities.DashboardActivity;
import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements InstallStateCallback {
    public final DashboardActivity activity;

    @Override
    public final void onStateUpdate(Object obj) {
        InstallState installState = (InstallState) obj;
        int initialValue = DashboardActivity.initialValue;
        DashboardActivity dashboardActivity = this.activity;
        // Status 11 shows the install snackbar and status 4 unregisters the activity's update
        // listener. Any other status shows a toast with the raw number.
        if (installState.installStatus() == 11) {
            dashboardActivity.showInstallSnackbar();
            return;
        }
        if (installState.installStatus() == 4) {
            d9.AppUpdateManager appUpdateManager = dashboardActivity.updateManager;
            // If there is no update manager, the unregister step is skipped and the listener stays
            // registered.
            if (appUpdateManager != null) {
                appUpdateManager.unregisterListener(dashboardActivity.updateStateListener);
            }
            return;
        }

        dashboardActivity.showToast("InstallStateUpdatedListener: state: " + installState.installStatus());
    }

    public InstallStateListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }
}
