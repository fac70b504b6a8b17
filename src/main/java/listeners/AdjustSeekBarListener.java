/*
 * Recolours the crop image live as the bar moves. The image is taken once when the touch starts,
 * and every later move redraws from that image, so the changes never build on each other. The mode
 * comes from activity.adjustMode, and activity.adjusting turns the effect on.
 */
package listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.CropDocActivity;

/**
 * The crop screen's adjustment bar: while an adjustment tab is active, each move redraws the image
 * taken when the drag began through brightness (1), contrast (2) or saturation (3), the bar's
 * middle being no change, and shows the offset from the middle.
 */
public final class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CropDocActivity activity;
    private Bitmap base;

    public AdjustSeekBarListener(CropDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // This snapshot is the base for every redraw in the drag, which is why the bar's position
        // maps to an absolute change rather than a step.
        base = activity.binding.ivCrop.getBitmap();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With a max of 200 the middle is 100, so progress 150 shows "50" and gives an amount of
        // 1.5.
        int middle = seekBar.getMax() / 2;
        // The label is updated before the guard, so it shows the offset even when no adjustment
        // tab is active.
        activity.binding.tvBrightnessValue.setText(String.valueOf(progress - middle));
        if (!activity.adjusting || base == null) return;
        float amount = (float) progress / middle;
        ColorMatrix matrix = new ColorMatrix();
        if (activity.adjustMode == 1) {
            // Brightness adds the same offset to each channel; an amount of 1.5 adds 127.5, and
            // progress 0 subtracts 255, which turns the image black.
            float offset = (amount - 1) * 255;
            matrix.set(new float[]{1, 0, 0, 0, offset, 0, 1, 0, 0, offset, 0, 0, 1, 0, offset, 0, 0, 0, 1, 0});
        } else if (activity.adjustMode == 2) {
            // Contrast scales around 128; an amount of 1.5 gives an offset of -64, so 128 stays
            // 128 and 200 becomes 236.
            float offset = 128 * (1 - amount);
            matrix.set(new float[]{amount, 0, 0, 0, offset, 0, amount, 0, 0, offset, 0, 0, amount, 0, offset, 0, 0, 0, 1, 0});
        } else if (activity.adjustMode == 3) {
            matrix.setSaturation(amount);
        } else {
            // Any other mode leaves the image as it is.
            return;
        }
        // The filtered drawing goes into a new bitmap, so the base snapshot stays untouched for
        // the next move.
        Bitmap adjusted = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(adjusted).drawBitmap(base, 0, 0, paint);
        activity.binding.ivCrop.setImageToCrop(adjusted);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
