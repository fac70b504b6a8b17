/*
 * A click handler shared by two screens, with the screen chosen by index. On the intro cards it
 * moves the pager forward or opens the dashboard. On the saved preview it closes the confirm
 * dialog and deletes the shown image. Each branch casts the stored activity, so the index must
 * match the activity passed in, or the click throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.view.View;

import app.editor.adapters.MediaScanCallback;
import com.talmerio.signaturemaker.Activities.IntroCardsActivity;
import com.talmerio.signaturemaker.Activities.SavedPreviewActivity;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;

import java.io.File;

/**
 * Index selects the screen: 0 pages through intro cards, any other index deletes the saved image.
 */
public final class NextOrDeleteClickListener implements View.OnClickListener {
    public final int index;
    public final Activity activity;

    public NextOrDeleteClickListener(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {

            IntroCardsActivity activity = (IntroCardsActivity) this.activity;
            // The index the pager would move to. The check below compares it with the number of
            // intro layouts.
            int current = activity.binding.viewPager.getCurrentItem() + 1;
            // Past the last layout the dashboard opens, e.g. with 3 layouts a click on page index
            // 2 launches it.
            if (current < activity.layouts.length) {
                activity.binding.viewPager.setCurrentItem(current);
            } else {
                activity.launchDashboard();
            }

            break;
        }
        default: {

            // The cast needs a SavedPreviewActivity, or the click throws ClassCastException.
            SavedPreviewActivity activity = (SavedPreviewActivity) this.activity;
            // The interstitial is shown only without the in-app purchase.
            if (!AppControllerZ.inAppPurchased) {
                AppControllerZ.showInterstitial(activity.activity);
            }
            // Dismissed before any file work, so the dialog closes whatever happens next.
            activity.confirmDialog.dismiss();
            File file = new File(activity.imagePath);
            // If the file is gone, dismissing the dialog is all that happens.
            if (file.exists() && file.getPath().equals(activity.imagePath)) {
                if (file.delete()) {
                    // The screen closes only after a successful delete. On failure a toast is
                    // shown and the screen stays open.
                    activity.finish();
                } else {
                    activity.showToast("Failed! Try again later");
                }
                // Scans after either outcome, so the media store hears about the removal or the
                // unchanged file.
                MediaScanCallback callback = new MediaScanCallback();
                // The scan uses the stored path with no MIME types, and the callback receives the
                // result.
                MediaScannerConnection.scanFile(activity.activityRef, new String[]{activity.imagePath}, null, callback);

            }

            break;
        }
        }
    }
}
