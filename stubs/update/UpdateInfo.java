// Stands in for Play Core's AppUpdateInfo: availability (1 none, 2 available), installStatus (11 downloaded), the flow intent per update type.
package update;

import android.app.PendingIntent;

public final class UpdateInfo {
    public final int availability;
    public final int installStatus;
    public final PendingIntent flexibleIntent;

    public UpdateInfo(int availability, int installStatus, PendingIntent flexibleIntent) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.flexibleIntent = flexibleIntent;
    }

    /** The intent that starts the update flow for these options, or null when it cannot run. */
    public PendingIntent intentFor(UpdateOptions options) {
        // Immediate updates never get an intent here, unlike Play Core's info, which can hold one
        // per allowed type.
        return options.updateType == UpdateOptions.FLEXIBLE ? flexibleIntent : null;
    }
}
