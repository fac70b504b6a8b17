/*
 * Reacts once to pdfView's layout after PdfWaterMarkActivity loads a PDF. It first captures the
 * laid-out pdfView into backgroundBitmap. When replacingBackground is set, it renders either the
 * watermark image or the watermark text over that capture into ivTransparent; otherwise it
 * switches the screen from its empty state to the loaded state. In both cases ivTransparent then
 * takes pdfView's layout params with the measured height, so the overlay spans the same area as
 * the PDF.
 */
package com.talmerio.signaturemaker.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.talmerio.signaturemaker.MainActivity;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

public final class PdfWaterMarkLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PdfWaterMarkActivity.PdfPickCallback pickCallback;

    public PdfWaterMarkLayoutListener(PdfWaterMarkActivity.PdfPickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    @Override
    public final void onGlobalLayout() {
        // It unregisters before doing any work, so the capture and the rendering happen for this
        // one layout pass only.
        pickCallback.activity.binding.pdfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PdfWaterMarkActivity activity = pickCallback.activity;

        // The capture is taken after layout, so pdfView has real dimensions. Both render branches
        // below draw on this bitmap and require it to be non-null.
        activity.backgroundBitmap = MainActivity.captureCroppedView(activity.binding.pdfView);
        WatermarkRenderer renderer;

        Bitmap finalBitmap;
        if (activity.replacingBackground) {
            // A watermark bitmap takes priority. The text branch runs only without one, and only
            // if watermarkText is non-empty. If neither applies, nothing is rendered and
            // ivTransparent keeps its previous bitmap.
            if (activity.backgroundBitmap != null && activity.watermarkBitmap != null) {
                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = activity.backgroundBitmap;
                builder.overlay = activity.watermarkBitmap;
                // Position and offsets are fixed values. Opacity, rotation, font, color and size
                // come from the activity's current settings.
                builder.position = 11;
                builder.alpha = activity.opacity;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = activity.rotation;
                builder.fontPath = activity.fontPath;
                builder.textColor = activity.watermarkColor;
                builder.backgroundColor = 0;
                builder.textSize = activity.watermarkSize;
                activity.watermarkConfig = new WatermarkConfig(builder);

                renderer = new WatermarkRenderer(
                        activity.context
                );

                finalBitmap = renderer.render(
                        activity.watermarkConfig
                );

                // The rendered bitmap replaces whatever ivTransparent showed before; pdfView
                // itself is not drawn on.
                activity.binding.ivTransparent.setImageBitmap(
                        finalBitmap
                );

            } else if (activity.backgroundBitmap != null
                    && activity.watermarkText != null && !activity.watermarkText.isEmpty()) {
                // Same position, offsets and styling as the bitmap branch. Only the source
                // differs: watermarkText is passed as the text.
                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = activity.backgroundBitmap;
                builder.text = activity.watermarkText;
                builder.position = 11;
                builder.alpha = activity.opacity;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = activity.rotation;
                builder.fontPath = activity.fontPath;
                builder.textColor = activity.watermarkColor;
                builder.backgroundColor = 0;
                builder.textSize = activity.watermarkSize;
                activity.watermarkConfig = new WatermarkConfig(builder);

                renderer = new WatermarkRenderer(
                        activity.context
                );

                finalBitmap = renderer.render(
                        activity.watermarkConfig
                );

                activity.binding.ivTransparent.setImageBitmap(
                        finalBitmap
                );

            }

        } else {
            // Nothing is rendered on this path. It only reveals the loaded state, enables the
            // selection and edit options and sets pdfLoaded.
            activity.binding.llEmptyView.setVisibility(View.GONE);
            activity.binding.constraintSelectionOpt.setAlpha(1f);
            activity.binding.mcvEditOpt.setAlpha(1f);
            activity.pdfLoaded = true;
        }

        final ViewGroup.LayoutParams layoutParams = activity.binding.pdfView.getLayoutParams();
        // The cast requires pdfView's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        // Set its actual height as the fixed height
        final int measuredHeight = activity.binding.pdfView.getMeasuredHeight();
        // getLayoutParams returns pdfView's live params object, so this also fixes pdfView's own
        // height, and ivTransparent then shares that same object. For example, a pdfView measured
        // at 1200 px gets height 1200 in place of a match_parent or wrap_content value.
        params.height = measuredHeight;
        // Give the watermark image the container's params
        activity.binding.ivTransparent.setLayoutParams(params);
        activity.binding.ivTransparent.requestLayout();
    }

}
