// Stand-in for the colour-picker popup library (duanhong169 colorpicker, not served on Maven Central).
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** A dialog where a colour is chosen by hue, brightness and alpha; OK hands it to the listener. */
public class ColorPickerDialog {

    public static class Builder {
        public final Context context;
        public int initialColor = Color.BLACK;
        public boolean enableBrightness = true;
        public boolean enableAlpha = false;
        public String okTitle = "OK";
        public String cancelTitle = "Cancel";
        public boolean showIndicator = true;
        public boolean showValue = false;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /** Receives the colour chosen when the OK button is pressed. */
    public abstract static class ColorPickerListener {
        public abstract void onColorSelected(int color);
    }

    public final Builder builder;
    public Dialog dialog;
    /** Hue 0..360, brightness 0..100, alpha 0..255 of the colour shown. */
    public final SeekBar hueBar;
    public final SeekBar brightnessBar;
    public final SeekBar alphaBar;
    public final View indicator;
    public final TextView valueText;

    public ColorPickerDialog(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float[] hsv = new float[3];
        Color.colorToHSV(builder.initialColor, hsv);
        hueBar = new SeekBar(context);
        hueBar.setMax(360);
        hueBar.setProgress(Math.round(hsv[0]));
        brightnessBar = new SeekBar(context);
        brightnessBar.setMax(100);
        brightnessBar.setProgress(Math.round(hsv[2] * 100));
        alphaBar = new SeekBar(context);
        alphaBar.setMax(255);
        alphaBar.setProgress(Color.alpha(builder.initialColor));
        indicator = new View(context);
        valueText = new TextView(context);
        saturation = hsv[1];
    }

    /** Saturation of the colour shown: the start colour's until a hue is chosen, then full. */
    public float saturation;

    /** The colour the bars show. */
    public int getColor() {
        int rgb = Color.HSVToColor(new float[]{hueBar.getProgress(), saturation, brightnessBar.getProgress() / 100f});
        int alpha = builder.enableAlpha ? alphaBar.getProgress() : 255;
        return (rgb & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * anchor is not used: the picker opens as an AlertDialog with seek bars, whereas the library
     * shows a colour wheel in a PopupWindow at the anchor.
     */
    public void show(View anchor, final ColorPickerListener listener) {
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        if (builder.showIndicator) {
            content.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        }
        if (builder.showValue) {
            content.addView(valueText);
        }
        content.addView(hueBar);
        if (builder.enableBrightness) {
            content.addView(brightnessBar);
        }
        if (builder.enableAlpha) {
            content.addView(alphaBar);
        }
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A chosen hue shows at full saturation, and not as black.
                if (seekBar == hueBar) {
                    saturation = 1f;
                    if (brightnessBar.getProgress() == 0) {
                        brightnessBar.setProgress(100);
                    }
                }
                refresh();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        hueBar.setOnSeekBarChangeListener(update);
        brightnessBar.setOnSeekBarChangeListener(update);
        alphaBar.setOnSeekBarChangeListener(update);
        refresh();
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(builder.okTitle, (d, which) -> {
                    if (listener != null) {
                        listener.onColorSelected(getColor());
                    }
                })
                .setNegativeButton(builder.cancelTitle, null)
                .create();
        dialog.show();
    }

    private void refresh() {
        int color = getColor();
        indicator.setBackgroundColor(color);
        valueText.setText(String.format("#%08X", color));
    }
}
