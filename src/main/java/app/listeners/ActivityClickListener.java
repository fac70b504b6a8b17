/*
 * Routes clicks for two screens through one listener, and the kind passed at construction picks
 * the behavior. Kind 0 treats the activity as a PdfOcrActivity and only runs its back handling.
 * Any other kind treats it as a CropImageActivity and acts on the clicked view's id: it finishes
 * the crop, rotates the image or closes the screen. The activity is cast on every click, so the
 * kind must match the activity's real class or the cast throws ClassCastException.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.PdfOcrActivity;
import com.talmerio.signaturemaker.CropPlugin.CropImageActivity;
import com.talmerio.signaturemaker.CropPlugin.CropImageView;
import com.talmerio.signaturemaker.MainActivity;

import crop.CropTask;
import crop.CropResultCallback;
import fragments.ProgressDialogFragment;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means the OCR screen and every other value means the crop
     * screen.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = activity;
        switch (kind) {
            default:
                // The cast runs before the id is read, so even a click from an unmatched view
                // fails here if the activity is not a CropImageActivity.
                CropImageActivity cropImageActivity = (CropImageActivity) mainActivity;
                int id = v.getId();
                // Done shows a progress dialog tagged "ProgressDialog", then runs the crop on the
                // view's executor. The CropResultCallback is bound to this activity.
                if (id == R.id.buttonDone) {
                    ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                    progressDialogFragment.setArguments(new Bundle());
                    androidx.fragment.app.FragmentManager fragmentManager = cropImageActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(progressDialogFragment, "ProgressDialog");
                    fragmentTransaction.commitAllowingStateLoss();
                    CropImageView cropImageView = cropImageActivity.cropImageView;
                    CropResultCallback resultCallback = new CropResultCallback(cropImageActivity);
                    // Both output sizes are set to 0 before the task is built, so this crop starts
                    // from zero rather than from values left by an earlier run.
                    cropImageView.outputWidth = 0;
                    cropImageView.outputHeight = 0;
                    CropTask cropTask = new CropTask(cropImageView, resultCallback);
                    // submit returns at once, so onClick does not wait for the crop. The outcome
                    // reaches the activity only through the callback built above.
                    cropImageView.executor.submit(cropTask);
                    return;
                } else if (R.id.buttonRotateLeft == id) {
                    cropImageActivity.cropImageView.rotate(CropImageView.ROTATE_LEFT);
                    return;
                } else if (R.id.buttonRotateRight == id) {
                    cropImageActivity.cropImageView.rotate(CropImageView.ROTATE_RIGHT);
                    return;
                } else if (R.id.closeBtn == id) {
                    cropImageActivity.onBackPressed();
                    return;
                } else {
                    // Clicks from any other view are ignored.
                    return;
                }
            case 0:
                PdfOcrActivity pdfOcrActivity = (PdfOcrActivity) mainActivity;
                pdfOcrActivity.onBackPressed();
                return;
        }
    }
}
