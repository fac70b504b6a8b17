/*
 * Handles a tap on a color list for two screens, chosen by kind. Position 0 opens a color picker
 * dialog that starts at black; any other position takes the ColorItem at that index in the
 * activity's colorList. For kind 0, the color tints the selected stamp on ImageStampsActivity,
 * either here or later through ColorFilterListener. For other kinds, it re-renders the watermark
 * preview on PdfWaterMarkActivity, here or through PreviewColorListener, with the same checks and
 * config that listener uses.
 */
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

public final class StampSelectListener implements callbacks.EditorEventListener {
    /**
     * 0 selects the stamp screen and any other value selects the watermark screen. The activity is
     * cast to match, so a mismatched kind throws ClassCastException on the first tap.
     */
    public final int kind;
    public final MainActivity activity;

    public StampSelectListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        switch (kind) {
            default:
                final PdfWaterMarkActivity pdfWaterMarkActivity = (PdfWaterMarkActivity) activity;
                PdfWaterMarkActivity watermarkContext = pdfWaterMarkActivity.context;
                // Position 0 is the custom-color entry and never reads colorList, so entry 0 of
                // the list is never applied as a swatch here.
                if (position == 0) {
                    ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(watermarkContext);
                    builder.initialColor = watermarkContext.getResources().getColor(R.color.black);
                    builder.enableBrightness = true;
                    builder.enableAlpha = false;
                    builder.okTitle = "Choose";
                    builder.cancelTitle = "Cancel";
                    builder.showIndicator = true;
                    builder.showValue = false;
                    // The dialog is anchored on rootConstraint. The chosen color is handled later
                    // by PreviewColorListener, so this tap returns without touching the preview.
                    new ColorPickerDialog(builder).show(pdfWaterMarkActivity.binding.rootConstraint, new PreviewColorListener(pdfWaterMarkActivity));
                    return;
                }
                // Other positions index colorList directly. A null entry at that index ends the
                // tap with no change.
                final ColorItem colorItem = pdfWaterMarkActivity.colorList.get(position);
                int currentMode = pdfWaterMarkActivity.currentMode;
                if (colorItem != null) {
                    // In imageMode the watermarkBitmap is drawn as the overlay. This config must
                    // match PreviewColorListener and TextConfirmClickListener, or previews will
                    // differ by how the color was picked.
                    if (currentMode == pdfWaterMarkActivity.imageMode) {
                        // The same steps as in PreviewColorListener: nothing happens without a
                        // background, and the color is stored only when a render follows.
                        Bitmap bitmap = pdfWaterMarkActivity.backgroundBitmap;
                        if (bitmap == null) {
                            return;
                        }
                        pdfWaterMarkActivity.watermarkColor = colorItem.color;
                        WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                        builder.image = bitmap;
                        builder.overlay = pdfWaterMarkActivity.watermarkBitmap;
                        builder.position = 11;
                        builder.alpha = pdfWaterMarkActivity.opacity;
                        builder.offsetX = 160;
                        builder.offsetY = 190;
                        builder.rotation = pdfWaterMarkActivity.rotation;
                        builder.fontPath = pdfWaterMarkActivity.fontPath;
                        builder.textColor = colorItem.color;
                        builder.backgroundColor = 0;
                        builder.textSize = pdfWaterMarkActivity.watermarkSize;
                        pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder);
                        Bitmap rendered = new WatermarkRenderer(watermarkContext).render(pdfWaterMarkActivity.watermarkConfig);
                        pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
                        return;
                    } else if (pdfWaterMarkActivity.backgroundBitmap != null && currentMode == pdfWaterMarkActivity.textMode) {
                        String text = pdfWaterMarkActivity.watermarkText;
                        if (text == null || text.isEmpty()) {
                            return;
                        }
                        pdfWaterMarkActivity.watermarkColor = colorItem.color;
                        WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                        builder.image = pdfWaterMarkActivity.backgroundBitmap;
                        builder.text = pdfWaterMarkActivity.watermarkText;
                        builder.position = 11;
                        builder.alpha = pdfWaterMarkActivity.opacity;
                        builder.offsetX = 160;
                        builder.offsetY = 190;
                        builder.rotation = pdfWaterMarkActivity.rotation;
                        builder.fontPath = pdfWaterMarkActivity.fontPath;
                        builder.textColor = colorItem.color;
                        builder.backgroundColor = 0;
                        builder.textSize = pdfWaterMarkActivity.watermarkSize;
                        pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder);
                        Bitmap rendered = new WatermarkRenderer(watermarkContext).render(pdfWaterMarkActivity.watermarkConfig);
                        pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 0:
                ImageStampsActivity imageStampsActivity = (ImageStampsActivity) activity;
                if (position == 0) {
                    // The picker takes its context and resources from activityRef, while the
                    // dialog is shown over this activity's rootLayout.
                    ImageStampsActivity stampsContext = imageStampsActivity.activityRef;
                    ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(stampsContext);
                    builder.initialColor = stampsContext.getResources().getColor(R.color.black);
                    builder.enableBrightness = true;
                    builder.enableAlpha = false;
                    builder.okTitle = "Choose";
                    builder.cancelTitle = "Cancel";
                    builder.showIndicator = true;
                    builder.showValue = false;
                    // ColorFilterListener applies the later pick to whichever stamp is selected
                    // when the color is chosen, not the one selected at this tap.
                    new ColorPickerDialog(builder).show(imageStampsActivity.binding.rootLayout, new ColorFilterListener(imageStampsActivity));
                    return;
                } else {
                    final ColorItem swatch = imageStampsActivity.colorList.get(position);
                    // The swatch is applied only when every link exists: the item, the controller,
                    // a selected view and an image view for it. Otherwise the tap is dropped.
                    if (swatch != null && imageStampsActivity.overlayController != null && imageStampsActivity.overlayController.getSelectedView() != null && imageStampsActivity.overlayController.getImageView(imageStampsActivity.overlayController.getSelectedView()) != null) {
                        // SRC_IN keeps the stamp image's alpha shape and fills it with the swatch
                        // color; for example, a black stamp tinted red shows red wherever it was
                        // opaque.
                        imageStampsActivity.overlayController.getImageView(imageStampsActivity.overlayController.getSelectedView()).setColorFilter(swatch.color, PorterDuff.Mode.SRC_IN);
                        return;
                    }
                    return;
                }
        }
    }
}
