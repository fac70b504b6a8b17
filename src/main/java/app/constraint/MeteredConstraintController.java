/*
 * Decides whether work that requires a metered network may run, using the network-state tracker
 * obtained from Trackers and handed to the ConstraintController superclass. hasConstraint selects
 * work specs whose required network type is METERED. isConstrained judges each tracked
 * NetworkState, and a result of true means the work has to wait.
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

public final class MeteredConstraintController extends ConstraintController {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public MeteredConstraintController(final Context context, final TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(final WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(final Object state) {
        final NetworkState networkState = (NetworkState) state;
        boolean constrained = true;
        // Below API 26 the metered flag is never read, so any connected network clears the
        // constraint and only a disconnected one keeps it.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(MeteredConstraintController.TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            if (networkState.isConnected()) {
                constrained = false;
            }
            return constrained;
        }
        // From API 26 the network must be both connected and metered, so an unmetered connection
        // still keeps the work waiting.
        if (networkState.isConnected() && networkState.isMetered()) {
            return false;
        }
        return true;
    }
}
