/*
 * Click handler that passes any tap to the signature image screen's back handling.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.SignImageActivity;

public final class SignImageBackListener implements View.OnClickListener {
    public final SignImageActivity activity;

    public SignImageBackListener(SignImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
