/*
 * Click handler with two roles chosen by kind: 0 leaves the saved preview screen and any other
 * value opens the privacy policy page from the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.SavedPreviewActivity;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.MainActivity;

public final class SavedPreviewOrMainListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int kind;

    public SavedPreviewOrMainListener(KeyEvent.Callback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            SavedPreviewActivity activity = (SavedPreviewActivity) target;
            // The interstitial is shown only to users without the in-app purchase, before the
            // dialog closes and the screen finishes.
            if (!AppControllerZ.inAppPurchased) {
                AppControllerZ.showInterstitial(activity.activity);
            }
            activity.confirmDialog.dismiss();
            activity.finish();
        } else {
            MainActivity activity = (MainActivity) target;
            // The URL comes from a string resource and opens in whatever app handles ACTION_VIEW.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.account_privacy_policy_url)));
            activity.startActivity(browserIntent);
        }
    }
}
