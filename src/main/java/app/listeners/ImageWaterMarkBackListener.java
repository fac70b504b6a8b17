/*
 * Click handler that passes any tap straight to the watermark screen's back handling.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

public final class ImageWaterMarkBackListener implements View.OnClickListener {
    public final ImageWaterMarkActivity activity;

    public ImageWaterMarkBackListener(ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
