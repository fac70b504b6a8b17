/*
 * Routes row taps on two watermark screens through one listener type, with kind choosing which
 * activity the held MainActivity is cast to. On the image watermark screen a tap either opens a
 * colour picker or applies a listed colour, rebuilding the WatermarkConfig from the activity's
 * stored opacity, rotation, font and size and rendering a fresh preview. On the PDF watermark
 * screen a tap starts an asynchronous Glide load of a saved image, whose result
 * PdfWaterMarkPreviewTarget receives.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;
import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;
import com.talmerio.signaturemaker.MainActivity;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;
import callbacks.EditorEventListener;
import colorpicker.ColorPickerDialog;
import models.ColorItem;
import models.ImageItem;

/**
 * Handles picks for two screens. kind 0 is the image watermark colour list, and any other value is
 * the PDF watermark image list.
 */
public final class WatermarkColorOrImageSelectListener implements EditorEventListener {
    public final MainActivity activity;
    /**
     * Fixed at construction; it must match the activity's real type, or the cast in onItemSelected
     * throws ClassCastException.
     */
    public final int kind;

    public WatermarkColorOrImageSelectListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Any nonzero kind, not just 1, takes the PDF branch.
        if (kind == 0) {
            ImageWaterMarkActivity main = (ImageWaterMarkActivity) activity;
            Bitmap resultBitmap;
            // Position 0 is the custom-colour entry. It opens a picker that starts at black
            // instead of reading colorsList.
            if (position == 0) {
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(main.selfActivity);
                // The starting colour is black regardless of the current textColor, which this
                // branch leaves unchanged.
                builder.initialColor = main.selfActivity.getResources().getColor(R.color.black);
                builder.enableBrightness = true;
                // Alpha is disabled in the picker; the watermark's transparency comes from
                // opacityValue at render time.
                builder.enableAlpha = false;
                builder.okTitle ="Choose";
                builder.cancelTitle =  "Cancel";
                builder.showIndicator = true;
                builder.showValue = false;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);
                // The colour chosen in the picker is handled by ColorPickListener, not here.
                colorPickerDialog.show(main.binding.rootConstraint, new ColorPickListener(main));
            } else {
                // Colours are read from colorsList. A null item is ignored.
                ColorItem colorItem = main.colorsList.get(position);

                // colorsList is indexed by the raw position, so its slot 0 is never read here.
                if (colorItem != null) {
                    // Image mode overlays watermarkBitmap and needs only a base bitmap. Text mode
                    // overlays text and also needs non-empty watermarkText.
                    if (main.selectedMode == main.IMAGE_WATERMARK && (main.baseBitmap != null)) {
                        // The colour is stored only when a render follows, so a pick that fails
                        // these checks changes nothing.
                        main.textColor = colorItem.color;
                        WatermarkConfig.Builder config = new WatermarkConfig.Builder();
                        config.image = main.baseBitmap;
                        config.overlay = main.watermarkBitmap;
                        config.position = 11;
                        config.alpha = main.opacityValue;
                        // Style, position and transparent background are fixed, as in the font
                        // listener, so a colour change keeps the layout.
                        config.offsetX = 160;
                        config.offsetY = 190;
                        // rotationValue and opacityValue carry the last slider settings, so a
                        // colour change keeps the angle and transparency the user already chose.
                        config.rotation = main.rotationValue;
                        // Uses the font last chosen in ImageWaterMarkFontListener.
                        config.fontPath = main.fontName;
                        config.textColor = main.textColor;
                        config.backgroundColor = 0;
                        config.textSize = main.sizeValue;
                        main.currentWatermark = new WatermarkConfig(config);

                        // The render runs synchronously with a renderer built for this call, and
                        // its result replaces the preview image.
                        resultBitmap = (new WatermarkRenderer(main.selfActivity)).render(main.currentWatermark);
                        main.binding.previewImage.setImageBitmap(resultBitmap);

                    } else {
                        // Reached when the mode is not image mode or there is no base bitmap. Text
                        // needs a base bitmap, text mode and a non-null, non-empty watermarkText;
                        // otherwise nothing happens. Example: image mode with a null baseBitmap
                        // falls through to here, fails the first check and is ignored.
                        if (main.baseBitmap != null && main.selectedMode == main.TEXT_WATERMARK && main.watermarkText != null && !main.watermarkText.isEmpty()) {
                            main.textColor = colorItem.color;
                            WatermarkConfig.Builder config = new WatermarkConfig.Builder();
                            config.image = main.baseBitmap;
                            config.text = main.watermarkText;
                            config.position = 11;
                            config.alpha = main.opacityValue;
                            config.offsetX = 160;
                            config.offsetY = 190;
                            config.rotation = main.rotationValue;
                            config.fontPath = main.fontName;
                            config.textColor = main.textColor;
                            config.backgroundColor = 0;
                            config.textSize = main.sizeValue;
                            // Kept on the activity as currentWatermark, so the configuration
                            // behind the shown preview stays available after this call.
                            main.currentWatermark = new WatermarkConfig(config);

                            resultBitmap = (new WatermarkRenderer(main.selfActivity)).render(main.currentWatermark);
                            main.binding.previewImage.setImageBitmap(resultBitmap);
                        }
                    }
                }
            }
        } else {
            PdfWaterMarkActivity main = (PdfWaterMarkActivity) activity;

            // savedImages is indexed by position. Loading is asynchronous and PdfWaterMarkPreviewTarget receives
            // the result. A null item is ignored.
            ImageItem imageData = (ImageItem) main.savedImages.get(position);

            if (imageData != null) {
                // Glide is bound to main.context, and the load completes later, after
                // onItemSelected has returned.
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(main.context).asBitmap().load(imageData.path);
                PdfWaterMarkPreviewTarget target = new PdfWaterMarkPreviewTarget(main);
                request.into(target);
                return;
            }
        }
    }
}
