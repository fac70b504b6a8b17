package app.listeners;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.ImageStampsActivity;
import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;
import com.talmerio.signaturemaker.MainActivity;

import colorpicker.ColorPickerDialog;
import models.ColorItem;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

/**
 * Handles picks from the color strip: kind 0 is the image stamps screen, any other kind is the
 * watermark screen. In both, position 0 opens a color picker instead of reading a list entry.
 */
public final class StampSelectListener implements callbacks.EditorEventListener {
    public final int kind;
    public final MainActivity activity;

    public StampSelectListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        int mode = kind;
        final MainActivity mainActivity = activity;
        switch (mode) {
            default:
                final PdfWaterMarkActivity pdfWaterMarkActivity = (PdfWaterMarkActivity) mainActivity;
                PdfWaterMarkActivity pdfWaterMarkActivity2 = pdfWaterMarkActivity.context;
                if (position == 0) {
                    ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(pdfWaterMarkActivity2);
                    builder.initialColor = pdfWaterMarkActivity2.getResources().getColor(R.color.black);
                    builder.enableBrightness = true;
                    builder.enableAlpha = false;
                    builder.okTitle = "Choose";
                    builder.cancelTitle = "Cancel";
                    builder.showIndicator = true;
                    builder.showValue = false;
                    new ColorPickerDialog(builder).show(pdfWaterMarkActivity.binding.rootConstraint, new PreviewColorListener(pdfWaterMarkActivity));
                    return;
                }
                // A null entry does nothing. The color is stored only when a preview is actually
                // rendered, and a missing background or unmatched mode leaves the stored color
                // unchanged.
                final ColorItem colorItem = pdfWaterMarkActivity.colorList.get(position);
                int currentMode = pdfWaterMarkActivity.currentMode;
                if (colorItem != null) {
                    // In imageMode the watermarkBitmap is drawn as the overlay. This config must
                    // match PreviewColorListener and TextConfirmClickListener, or previews will
                    // differ by how the color was picked.
                    if (currentMode == pdfWaterMarkActivity.imageMode) {
                        Bitmap bitmap = pdfWaterMarkActivity.backgroundBitmap;
                        if (bitmap == null) {
                            return;
                        }
                        // The color is stored so later re-renders, such as
                        // TextConfirmClickListener, reuse it.
                        pdfWaterMarkActivity.watermarkColor = colorItem.color;
                        WatermarkConfig.Builder builder2 = new WatermarkConfig.Builder();
                        builder2.image = bitmap;
                        builder2.overlay = pdfWaterMarkActivity.watermarkBitmap;
                        builder2.position = 11;
                        builder2.alpha = pdfWaterMarkActivity.opacity;
                        builder2.offsetX = 160;
                        builder2.offsetY = 190;
                        builder2.rotation = pdfWaterMarkActivity.rotation;
                        builder2.fontPath = pdfWaterMarkActivity.fontPath;
                        builder2.textColor = colorItem.color;
                        builder2.backgroundColor = 0;
                        builder2.textSize = pdfWaterMarkActivity.watermarkSize;
                        pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder2);
                        Bitmap rendered = new WatermarkRenderer(pdfWaterMarkActivity2).render(pdfWaterMarkActivity.watermarkConfig);
                        pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
                        return;
                    } else if (pdfWaterMarkActivity.backgroundBitmap != null && currentMode == pdfWaterMarkActivity.textMode) {
                        String str = pdfWaterMarkActivity.watermarkText;
                        if (str == null || str.isEmpty()) {
                            return;
                        }
                        pdfWaterMarkActivity.watermarkColor = colorItem.color;
                        WatermarkConfig.Builder builder22 = new WatermarkConfig.Builder();
                        builder22.image = pdfWaterMarkActivity.backgroundBitmap;
                        builder22.text = pdfWaterMarkActivity.watermarkText;
                        builder22.position = 11;
                        builder22.alpha = pdfWaterMarkActivity.opacity;
                        builder22.offsetX = 160;
                        builder22.offsetY = 190;
                        builder22.rotation = pdfWaterMarkActivity.rotation;
                        builder22.fontPath = pdfWaterMarkActivity.fontPath;
                        builder22.textColor = colorItem.color;
                        builder22.backgroundColor = 0;
                        builder22.textSize = pdfWaterMarkActivity.watermarkSize;
                        pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder22);
                        Bitmap rendered = new WatermarkRenderer(pdfWaterMarkActivity2).render(pdfWaterMarkActivity.watermarkConfig);
                        pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 0:
                ImageStampsActivity imageStampsActivity = (ImageStampsActivity) mainActivity;
                // A chosen color goes to ColorFilterListener, which tints the selected stamp.
                if (position == 0) {
                    ImageStampsActivity imageStampsActivity2 = imageStampsActivity.activityRef;
                    ColorPickerDialog.Builder builder3 = new ColorPickerDialog.Builder(imageStampsActivity2);
                    builder3.initialColor = imageStampsActivity2.getResources().getColor(R.color.black);
                    builder3.enableBrightness = true;
                    builder3.enableAlpha = false;
                    builder3.okTitle = "Choose";
                    builder3.cancelTitle = "Cancel";
                    builder3.showIndicator = true;
                    builder3.showValue = false;
                    new ColorPickerDialog(builder3).show(imageStampsActivity.binding.rootLayout, new ColorFilterListener(imageStampsActivity));
                    return;
                } else {
                    final ColorItem colorItem2 = imageStampsActivity.colorList.get(position);
                    // SRC_IN keeps the stamp's shape, taken from its alpha, and fills it with the
                    // color. This needs a controller, a selected view and its image view, and
                    // otherwise does nothing.
                    if (colorItem2 != null && imageStampsActivity.overlayController != null && imageStampsActivity.overlayController.getSelectedView() != null && imageStampsActivity.overlayController.getImageView(imageStampsActivity.overlayController.getSelectedView()) != null) {
                        imageStampsActivity.overlayController.getImageView(imageStampsActivity.overlayController.getSelectedView()).setColorFilter(colorItem2.color, PorterDuff.Mode.SRC_IN);
                        return;
                    }
                    return;
                }
        }
    }
}
