/*
 * Sets up the crop screen: one shared ActivityClickListener serves all four buttons, and the image
 * named by the intent's data Uri is decoded and put into cropImageView. If opening or decoding
 * throws, a toast is shown and the screen closes.
 */
package com.talmerio.signaturemaker.CropPlugin;

import android.net.Uri;
import android.os.Bundle;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.as.digital.signaturemaker.docusing.R;
import com.talmerio.signaturemaker.MainActivity;

import java.io.InputStream;

import app.listeners.ActivityClickListener;

/**
 * Crop screen for the image Uri given as the intent's data: rotate left or right, adjust the
 * frame, then Done returns the cropped image's Uri as the result's data; close goes back.
 */
public class CropImageActivity extends MainActivity {
    public CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropImageView = findViewById(R.id.cropImageView);
        ActivityClickListener clickListener = new ActivityClickListener(this, 1);
        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.closeBtn).setOnClickListener(clickListener);

        Uri uri = getIntent().getData();
        // try-with-resources closes the stream even when decoding throws, and any exception from
        // opening or decoding lands in the catch block.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            Toast.makeText(this, "Cannot open the image", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
