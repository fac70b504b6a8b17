// Stands in for Play Core's update-flow launcher: the activity the flow is started from and the request code its result comes back with.
package update;

import android.app.Activity;

public final class UpdateRequest {
    public final Activity activity;
    public final int requestCode;

    public UpdateRequest(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
