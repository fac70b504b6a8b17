/*
 * Both outcomes move to the main thread with runOnUiThread before touching the dialog or the
 * activity, since fragment and result calls belong there. The progress dialog is found by its
 * "ProgressDialog" tag, which has to match the tag it was shown with.
 */
package crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talmerio.signaturemaker.CropPlugin.CropImageActivity;

/**
 * Takes a crop's outcome back to the main thread: the progress dialog goes, and a cropped image
 * is returned as the result's data, ending the screen. A failure keeps the screen open.
 */
public final class CropResultCallback {
    public final CropImageActivity activity;

    public CropResultCallback(CropImageActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(final Uri uri) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                // The result is set before finish so the caller receives the cropped image's Uri
                // as data.
                activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
                activity.finish();
            }
        });
    }

    public void onError(final Throwable error) {
        // Logging happens on the calling thread, before the switch to the main thread.
        Log.e("CropImageActivity", "Crop failed", error);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                Toast.makeText(activity, "Crop failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void dismissProgress() {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        // instanceof is also false when no fragment has that tag, so a dialog that is already gone
        // is skipped; dismissAllowingStateLoss also works after the activity's state has been
        // saved.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
