/*
 * Decides whether work that requires a non-roaming network may run, using the network-state
 * tracker obtained from Trackers and passed to the ConstraintController superclass. hasConstraint
 * selects work specs whose required network type is NOT_ROAMING. isConstrained judges each tracked
 * NetworkState, and true means the work waits.
 */
package app.constraint;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NotRoamingConstraintController extends ConstraintController {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NotRoamingConstraintController(final Context context, final TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(final WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(final Object state) {
        final NetworkState networkState = (NetworkState) state;
        boolean constrained = true;
        // Below API 24 roaming is not examined, so any connected network lifts the constraint and
        // a disconnected one keeps it.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(NotRoamingConstraintController.TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            if (networkState.isConnected()) {
                constrained = false;
            }
            return constrained;
        }
        // From API 24 a connected network that is roaming still keeps the work waiting, and only a
        // connected, non-roaming network lets it run.
        if (networkState.isConnected() && networkState.isNotRoaming()) {
            return false;
        }
        return true;
    }
}
