// Stand-in for uCrop's crop screen: crops the input to the asked aspect ratio and size and writes the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = in.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            Bitmap src;
            try (InputStream is = getContentResolver().openInputStream(input)) {
                src = BitmapFactory.decodeStream(is);
            }
            if (src == null) throw new IllegalArgumentException("Cannot decode " + input);
            int x = 0, y = 0, w = src.getWidth(), h = src.getHeight();
            float ax = in.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
            float ay = in.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) {
                    int nw = Math.round(h * ax / ay);
                    x = (w - nw) / 2;
                    w = nw;
                } else {
                    int nh = Math.round(w * ay / ax);
                    y = (h - nh) / 2;
                    h = nh;
                }
            }
            float scale = 1f;
            int maxX = in.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
            int maxY = in.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
            if (maxX > 0 && maxY > 0) scale = Math.min(1f, Math.min((float) maxX / w, (float) maxY / h));
            Bitmap cropped = Bitmap.createBitmap(src, x, y, w, h);
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            }
            String format = in.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
            Bitmap.CompressFormat compressFormat = format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format);
            try (OutputStream os = getContentResolver().openOutputStream(output)) {
                cropped.compress(compressFormat, in.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90), os);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
