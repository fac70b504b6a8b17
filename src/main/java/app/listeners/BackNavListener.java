/*
 * Forwards a tap to the host screen's back handling, choosing the screen type by kind.
 */
package app.listeners;

import android.view.View;

import com.talmerio.signaturemaker.Activities.CropDocActivity;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;
import com.talmerio.signaturemaker.MainActivity;

public final class BackNavListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public BackNavListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 casts the activity to the crop screen and any other value to the stamp screen; an
        // activity of the wrong type throws ClassCastException.
        if (kind == 0) {
            ((CropDocActivity) activity).onBackPressed();
        } else {
            ((PdfStampActivity) activity).onBackPressed();
        }
    }
}
