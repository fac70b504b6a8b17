/*
 * A click listener with two roles, chosen by kind. Kind 0 forwards a color row's current adapter
 * position to the ColorAdapter's listener. Any other kind dismisses a dialog and then reports a
 * camera choice to an ImagePickerActivity callback.
 */
package app.editor.adapters;

import android.app.Dialog;
import android.view.View;

import com.talmerio.signaturemaker.Utils.ImagePickerActivity;

public final class MultiClick implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClick(Object first,int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            // first and second must have the types that kind expects, or the casts throw
            // ClassCastException.
            case 0:
                ((ColorAdapter)first).listener.onItemSelected(
                        ((ColorAdapter.ColorHolder)second).getAdapterPosition()
                );
                break;
            default:
                Dialog dialog=(Dialog)first;
                ImagePickerActivity.PickerOptionCallback callback=(ImagePickerActivity.PickerOptionCallback)second;
                // The dialog is closed before the camera callback runs.
                dialog.dismiss();
                callback.onCameraChosen();
                break;
        }
    }
}
