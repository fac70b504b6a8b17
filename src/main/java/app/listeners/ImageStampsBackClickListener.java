/*
 * Click handler that passes a view's click to the image stamps activity's back handling, the same
 * handler the system back action uses.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

public final class ImageStampsBackClickListener implements View.OnClickListener {
    public final ImageStampsActivity activity;

    public ImageStampsBackClickListener(ImageStampsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
