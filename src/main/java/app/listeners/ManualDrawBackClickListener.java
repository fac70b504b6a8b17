/*
 * Click handler that passes a view's click to the manual drawing activity's back handling, the
 * same handler the system back action uses.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.ManualDrawSignActivity;

public final class ManualDrawBackClickListener implements View.OnClickListener {
    public final ManualDrawSignActivity activity;

    public ManualDrawBackClickListener(ManualDrawSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
