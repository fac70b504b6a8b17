/*
 * Crops on whatever thread runs this runnable, saves the result as a PNG in a "cropped" folder
 * under the app cache, and hands the callback either the file's Uri or the exception.
 */
package crop;

import android.graphics.Bitmap;
import android.net.Uri;

import com.talmerio.signaturemaker.CropPlugin.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the view's image off the main thread, writes it as a PNG under the cache's "cropped"
 * folder and reports the file's Uri, or the failure, to the callback.
 */
public final class CropTask implements Runnable {
    public final CropImageView cropImageView;
    public final CropResultCallback callback;

    public CropTask(CropImageView cropImageView, CropResultCallback callback) {
        this.cropImageView = cropImageView;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An exception from cropping, making the folder or writing the file goes to onError and
        // never leaves run. onSuccess is called only after try-with-resources has closed the
        // stream.
        try {
            Bitmap cropped = cropImageView.getCroppedBitmap();
            File dir = new File(cropImageView.getContext().getCacheDir(), "cropped");
            dir.mkdirs();
            File file = new File(dir, "crop" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onSuccess(Uri.fromFile(file));
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
