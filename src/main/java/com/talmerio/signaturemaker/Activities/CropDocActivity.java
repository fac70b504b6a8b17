/*
 * Screen that takes an image file path from the "imgUriPath" extra, shows the image in a
 * SmartCropper crop view and lets the user crop it, rotate it, mirror it and open filter or
 * adjustment panels from six bottom tabs. onCreate must finish building binding before any click
 * arrives, because onClick, highlightTab and setupAdjustment all work through it. The tab handlers
 * share adjustMode and adjusting with the seekbar listener, which receives this activity. The done
 * button crops the image and applies the view's rotation and mirroring to it. It writes the result
 * as a PNG under the external cache "uploads" folder and opens EditSignsActivity with that file's
 * path under the same extra key.
 */
package com.talmerio.signaturemaker.Activities;

import listeners.AdjustSeekBarListener;
import app.listeners.BackNavListener;
import app.listeners.CropDocBitmapTarget;
import app.layout.CropDocBinding;
import tracking.ImageFilterRunner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import util.FileNameUtil;

import com.as.digital.signaturemaker.docusing.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.MainActivity;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

public class CropDocActivity extends MainActivity implements View.OnClickListener {

    /**
     * Both references point to this activity; self serves as the Context for FileProvider and the
     * next Intent, and appContext serves as the Context for Glide.
     */
    public final CropDocActivity self = this;
    public final CropDocActivity appContext = this;
    public CropDocBinding binding;
    public String imagePath;
    /**
     * adjustMode starts at this value; setupAdjustment replaces it with 1, 2 or 3.
     */
    public static final int NO_ACTION =0;
    public ArrayList filterItems;
    public ImageFilterRunner filterRunner;
    /**
     * Holds 0 until an adjustment tab is chosen, then 1 for brightness, 2 for contrast or 3 for
     * saturation; no shown code resets it to 0.
     */
    public int adjustMode = NO_ACTION;
    /**
     * True only after setupAdjustment runs for modes 1 to 3; every onClick call first sets it back
     * to false.
     */
    public boolean adjusting = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the extra is absent; the image load below is then skipped, but the rest
        // of the screen is still set up.
        imagePath=getIntent().getStringExtra("imgUriPath");
        // Inflated without a parent, so the layout's own root is returned; it is cast to
        // ConstraintLayout when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_crop_doc, null, false);

        // Look up every view of the layout; a missing one ends in an exception naming its id
        int missingId;
        // Each step stores the id before its lookup, so a break leaves missingId naming the first
        // view not found. Only the return at the end of the block avoids the exception below it.
        lookup:
        {
            missingId = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(root, R.id.ad_view_container);
            if (adViewContainer == null) break lookup;
            missingId = R.id.button1;
            LinearLayout button1 = ViewBindings.findChildViewById(root, R.id.button1);
            if (button1 == null) break lookup;
            missingId = R.id.button2;
            LinearLayout button2 = ViewBindings.findChildViewById(root, R.id.button2);
            if (button2 == null) break lookup;
            missingId = R.id.button3;
            LinearLayout button3 = ViewBindings.findChildViewById(root, R.id.button3);
            if (button3 == null) break lookup;
            missingId = R.id.button4;
            LinearLayout button4 = ViewBindings.findChildViewById(root, R.id.button4);
            if (button4 == null) break lookup;
            missingId = R.id.button5;
            LinearLayout button5 = ViewBindings.findChildViewById(root, R.id.button5);
            if (button5 == null) break lookup;
            missingId = R.id.button6;
            LinearLayout button6 = ViewBindings.findChildViewById(root, R.id.button6);
            if (button6 == null) break lookup;
            missingId = R.id.constraintBrightness;
            ConstraintLayout constraintBrightness = ViewBindings.findChildViewById(root, R.id.constraintBrightness);
            if (constraintBrightness == null) break lookup;
            missingId = R.id.constraintFilters;
            CardView constraintFilters = ViewBindings.findChildViewById(root, R.id.constraintFilters);
            if (constraintFilters == null) break lookup;
            missingId = R.id.doneBtn;
            ImageView doneBtn = ViewBindings.findChildViewById(root, R.id.doneBtn);
            if (doneBtn == null) break lookup;
            missingId = R.id.iv_crop;
            CropImageView ivCrop = ViewBindings.findChildViewById(root, R.id.iv_crop);
            if (ivCrop == null) break lookup;
            missingId = R.id.mcv_edit_opt;
            // This view must exist in the layout, but it is not kept and is not passed to the
            // binding.
            if (ViewBindings.findChildViewById(root, R.id.mcv_edit_opt) == null) break lookup;
            missingId = R.id.rvFilters;
            RecyclerView rvFilters = ViewBindings.findChildViewById(root, R.id.rvFilters);
            if (rvFilters == null) break lookup;
            missingId = R.id.seekbarBrightness;
            AppCompatSeekBar seekbarBrightness = ViewBindings.findChildViewById(root, R.id.seekbarBrightness);
            if (seekbarBrightness == null) break lookup;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) break lookup;
            missingId = R.id.tvBrightnessValue;
            TextView tvBrightnessValue = ViewBindings.findChildViewById(root, R.id.tvBrightnessValue);
            if (tvBrightnessValue == null) break lookup;
            missingId = R.id.tv_title_seekbar;
            TextView tvTitleSeekbar = ViewBindings.findChildViewById(root, R.id.tv_title_seekbar);
            if (tvTitleSeekbar == null) break lookup;

            // Six LinearLayouts and two TextViews share a type, so the compiler would not catch
            // two of them being swapped; the order must follow the binding's parameters exactly.
            binding = new CropDocBinding((ConstraintLayout) root, adViewContainer, button1,
                    button2, button3, button4, button5,
                    button6, constraintBrightness, constraintFilters, doneBtn, ivCrop,
                    rvFilters, seekbarBrightness, toolbar, tvBrightnessValue, tvTitleSeekbar);
            // Runs only after every lookup succeeded, so the screen is never shown with a partial
            // binding.
            setContentView(root);
            filterRunner = new ImageFilterRunner();
            setSupportActionBar(binding.toolbar);
            binding.toolbar.setNavigationOnClickListener(new BackNavListener(this, 0));


            // Keeps crop handles inside the image. With auto scan off, the library does not place
            // the crop frame by edge detection, and the user sets the points.
            binding.ivCrop.setDragLimit(true);
            binding.ivCrop.setAutoScanEnable(false);
            binding.ivCrop.setCameraDistance(200);

            // All seven buttons share one handler, which tells them apart by view id.
            binding.button1.setOnClickListener(this);
            binding.button2.setOnClickListener(this);
            binding.button3.setOnClickListener(this);
            binding.button4.setOnClickListener(this);
            binding.button5.setOnClickListener(this);
            binding.button6.setOnClickListener(this);
            binding.doneBtn.setOnClickListener(this);


            if (imagePath != null) {
                // The override gives Glide a target size of 1000 by 1000, so a large photo is
                // decoded smaller before it reaches the target; cropping later works on that
                // smaller bitmap.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(appContext)
                        .asBitmap()
                        .override(1000, 1000)
                        .load(imagePath);
                requestBuilder.into(new CropDocBitmapTarget(this));
            }

            // The listener is given this activity, so it can read adjustMode and adjusting, which
            // the tab handlers set.
            binding.seekbarBrightness.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
            return;
        }

        // Reached only through a break; the message carries the full resource name, such as the
        // package, "id/" and the view's name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onClick(View view) {
        // Cleared on every tab; tabs 4 to 6 set it true again through setupAdjustment, so after
        // rotate, mirror, filters or done it stays false.
        adjusting = false;
        if (view.getId() == R.id.button1) {
            highlightTab(1);
            // The filters card and the adjustment panel are exclusive: opening one hides the
            // other.
            animateGroupVisibility(binding.constraintFilters, true);
            animateGroupVisibility(binding.constraintBrightness,false);

        } else if (view.getId() == R.id.button2) {

            animateGroupVisibility(binding.constraintBrightness,false);
            highlightTab(2);
            // Adds 90 degrees per tap without wrapping, so four taps give 360. That value turns
            // the view and the saved bitmap the same as 0 does.
            binding.ivCrop.setRotation(binding.ivCrop.getRotation() + 90);

        }
        else if (view.getId() == R.id.button3) {
            animateGroupVisibility(binding.constraintBrightness,false);
            highlightTab(3);
            // Flips between mirrored and normal. Any value other than exactly -1, including the
            // initial 1, becomes -1.
            binding.ivCrop.setScaleX(binding.ivCrop.getScaleX() == -1 ? 1 : -1);

        }
        else if (view.getId() == R.id.button4) {
            highlightTab(4);
            // The seekbar range and title are set before the panel is shown, so it appears already
            // configured for brightness.
            setupAdjustment(1); // Brightness

            animateGroupVisibility(binding.constraintBrightness,true);
            animateGroupVisibility(binding.constraintFilters,false);

        }
        else if (view.getId() == R.id.button5) {
            highlightTab(5);
            setupAdjustment(2); // Contrast

            // Contrast and saturation reuse the same seekbar panel. The panel is hidden and then
            // shown again after setupAdjustment has set the new range.
            animateGroupVisibility(binding.constraintFilters,false);
            animateGroupVisibility(binding.constraintBrightness,false);
            animateGroupVisibility(binding.constraintBrightness,true);

        }
        else if (view.getId() == R.id.button6) {
            highlightTab(6);
            setupAdjustment(3); // Saturation
            animateGroupVisibility(binding.constraintFilters,false);
            animateGroupVisibility(binding.constraintBrightness,false);
            animateGroupVisibility(binding.constraintBrightness,true);

        }

        else if (view.getId() == R.id.doneBtn) {
            // Index 7 resets every tab to full opacity and black, as no tool is active while
            // saving.
            highlightTab(7);
            animateGroupVisibility(binding.constraintFilters, false);
            animateGroupVisibility(binding.constraintBrightness,false);

            // The timestamp part has day, month, year, an underscore and then hours, minutes and
            // seconds. The name changes at most once per second, and a file with the same name is
            // overwritten.
            String fileName= FileNameUtil.concat(
                    "sm",
                    new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()),
                    ".png");

            // finalBitmap stays null unless the point check passes and the view holds a bitmap;
            // then nothing is saved and the screen stays.
            Bitmap finalBitmap = null;
            Bitmap sourceBitmap;
            // checkPoints runs first; because of the short-circuit, the bitmap is fetched only
            // when the crop quadrilateral passes the library's check.
            Point[] points = binding.ivCrop.getCropPoints();
            if (binding.ivCrop.checkPoints(points) && (sourceBitmap = binding.ivCrop.getBitmap()) != null) {
                // Produces a new bitmap from the area inside the four points; the view's rotation
                // and mirroring are not yet applied.
                finalBitmap = SmartCropper.crop(sourceBitmap, points);
                // The rotate and mirror tabs turn the view; the saved image is turned the same way.
                Matrix turn = new Matrix();
                // The scale is applied first and the rotation after it. With scaleX -1 and
                // rotation 90, the crop is mirrored and then turned 90 degrees clockwise, so a 300
                // by 400 crop is saved as 400 by 300.
                turn.setScale(binding.ivCrop.getScaleX(), 1);
                turn.postRotate(binding.ivCrop.getRotation());
                // Filtering is on, so pixels are smoothed when the matrix is applied.
                finalBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), turn, true);
            }
            // If the points fail the check or the view has no bitmap, the method ends here with
            // the tabs reset and the panels hidden, and nothing is written.
            if (finalBitmap == null) {
                return;
            }

            // The folder sits under the app's external cache; mkdirs is called only when the
            // folder is missing, and its result is not checked.
            File parentFolder = new File(getExternalCacheDir(), "uploads");
            if (!parentFolder.exists()) {
                parentFolder.mkdirs();
            }

            // Create an output file in the directory
            File compressedImageFile = new File(parentFolder, fileName);

            // try-with-resources closes the stream whether or not compress throws.
            try (FileOutputStream out = new FileOutputStream(compressedImageFile)) {

                // Compress the bitmap and write it to the output file
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();

            } catch (Exception e) {
                // A failed write is only printed. The steps below still run and open the next
                // screen with this path.
                e.printStackTrace();
            }

            // The authority is the package name plus ".provider1". getUriForFile throws
            // IllegalArgumentException unless a provider with that authority is declared and
            // covers this folder. The URI is used only in the print below.
            Uri fileUri = FileProvider.getUriForFile(self, getPackageName() + ".provider1", compressedImageFile);
            String imgUriPath = compressedImageFile.getAbsolutePath();

            Intent intent = new Intent(self, EditSignsActivity.class);
            // The next screen gets a plain absolute path under the same extra key this activity
            // reads in onCreate.
            intent.putExtra("imgUriPath", imgUriPath);
            startActivity(intent);

            // Debug output to standard out only; it does not affect the saved file or the
            // navigation.
            System.out.println("bbbbbbbbpyj001--="+fileUri.toString());
            System.out.println("bbbbbbbbpyj002--="+imgUriPath);

        }

    }


    /**
     * Values 1 to 6 select that tab; 7 clears the selection; any other value changes nothing. Each
     * button must have an ImageView as child 0 and a TextView as child 1, or the casts throw
     * ClassCastException.
     */
    public final void highlightTab(int tabIndex) {
        switch (tabIndex) {
            // primaryColor and blackColor are not declared in this class, so they come from
            // MainActivity.
            case 1:
                // Highlight the 1st tab, dim others
                binding.button1.setAlpha(1.0f);
                // The unselected tabs are drawn at half opacity; only the selected one stays at
                // 1.0.
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);

                // Tint the selected tab, reset the others
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);


                break;
            // Same pattern as case 1, with the second tab as the selected one.
            case 2:
                // Highlight the 2nd tab, dim others
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(1.0f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);

                // Tint the selected tab, reset the others
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);


                break;
            // Rotate and mirror tabs (2 and 3) get highlighted like the others, even though they
            // act at once rather than opening a panel.
            case 3:
                // Highlight the third tab, dim others
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(1.0f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);

                // Tint the selected tab, reset the others
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(primaryColor);

                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);


                break;
            // Each case sets all six tabs, so no highlight from an earlier selection is left
            // behind.
            case 4:
                // Highlight the 4th tab, dim others
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(1.0f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(0.5f);

                // Tint the selected tab, reset the others
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(primaryColor);


                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);


                break;
            // The SRC_IN filter keeps each icon's shape and replaces its color, so one tint works
            // for any icon drawable.
            case 5:
                // Highlight the 5th tab, dim others
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(1.0f);
                binding.button6.setAlpha(0.5f);

                // Tint the selected tab, reset the others
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(primaryColor);


                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);

                break;
            // Sixth tab, reached from the saturation button.
            case 6:
                // Highlight the 6th tab, dim others
                binding.button1.setAlpha(0.5f);
                binding.button2.setAlpha(0.5f);
                binding.button3.setAlpha(0.5f);
                binding.button4.setAlpha(0.5f);
                binding.button5.setAlpha(0.5f);
                binding.button6.setAlpha(1.0f);

                // Tint the selected tab, reset the others
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);


                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(primaryColor);

                break;

            // Used by the done button; unlike cases 1 to 6, all tabs return to full opacity.
            case 7:
                // No tab is selected: all tabs fully visible
                binding.button1.setAlpha(1.0f);
                binding.button2.setAlpha(1.0f);
                binding.button3.setAlpha(1.0f);
                binding.button4.setAlpha(1.0f);
                binding.button5.setAlpha(1.0f);
                binding.button6.setAlpha(1.0f);

                // Reset the icon and text colors of all tabs
                ((ImageView) binding.button1.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button1.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button2.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button2.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button3.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button3.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button4.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button4.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button5.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button5.getChildAt(1)).setTextColor(blackColor);

                ((ImageView) binding.button6.getChildAt(0)).setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
                ((TextView) binding.button6.getChildAt(1)).setTextColor(blackColor);

                break;

        }
    }



/**
 * Sets the seekbar's range and starts it at the middle: 0 to 200 at 100 for modes 1 and 3, and 0
 * to 20 at 10 for mode 2. Any other mode leaves the seekbar and the fields unchanged.
 */
public final void setupAdjustment(int mode) {
    switch (mode){
        case 1:
            // Brightness adjustment
            binding.seekbarBrightness.setMax(200);
            // A SeekBar notifies its listener when setProgress changes the value. Called from
            // onClick, that notice arrives while adjusting is still false and adjustMode still
            // holds the previous mode.
            binding.seekbarBrightness.setProgress(100);
            adjustMode=1;
            adjusting = true;
            binding.tvTitleSeekbar.setText("Brightness");
            break;
        case 2:
            // Contrast adjustment
            binding.tvTitleSeekbar.setText("Contrast");
            // The contrast range is ten times narrower than brightness, so each step of the bar
            // covers a larger share of the range.
            binding.seekbarBrightness.setMax(20);
            binding.seekbarBrightness.setProgress(10);
            adjusting = true;
            adjustMode=2;
            break;
        case 3:
            // Saturation adjustment
            binding.tvTitleSeekbar.setText("Saturation");
            binding.seekbarBrightness.setMax(200);
            binding.seekbarBrightness.setProgress(100);
            adjustMode=3;
            adjusting = true;
            break;
    }
}


    /**
     * Only passes the result on to MainActivity; this screen starts its next activity without
     * asking for a result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
