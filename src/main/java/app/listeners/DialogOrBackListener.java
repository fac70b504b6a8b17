/*
 * Click handler whose action is picked by kind: close a dialog, go back from the saved-images
 * screen, or close the main screen's purchase dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.talmerio.signaturemaker.Activities.SavedImagesActivity;
import com.talmerio.signaturemaker.MainActivity;

public final class DialogOrBackListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogOrBackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The target must match kind, for example kind 1 needs a SavedImagesActivity, or the cast
        // throws.
        switch (kind) {
            case 0:
                ((Dialog) target).dismiss();
                break;
            case 1:
                ((SavedImagesActivity) target).onBackPressed();
                break;
            default:
                ((MainActivity) target).purchaseDialog.dismiss();
                break;
        }
    }
}
