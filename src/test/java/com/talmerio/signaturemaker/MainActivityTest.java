/*
 * Tests the helpers that MainActivity offers its subclasses, through Host, a subclass whose only
 * content is an empty FrameLayout. Views are added to that frame and laid out by hand so
 * captureCroppedView has pixels to copy. The shadow content resolver is told which stream a
 * media-store insert writes to, so the saved PNG can be decoded again and compared. Other tests
 * read dialogs, toasts and started intents from Robolectric's shadows to check asset lists,
 * filters, panel animation, pickers, permission prompts and the purchase offer.
 */
package com.talmerio.signaturemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.android.billingclient.api.Purchase;
import com.as.digital.signaturemaker.docusing.R;
import com.karumi.dexter.DexterActivity;
import com.talmerio.signaturemaker.Activities.SavedPreviewActivity;
import com.talmerio.signaturemaker.AdsNetwork.AppControllerZ;
import com.talmerio.signaturemaker.CropPlugin.CropImageActivity;
import com.talmerio.signaturemaker.Utils.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import app.listeners.PurchaseUpdateListener;
import app.tasks.BillingResult;
import models.ColorItem;
import models.FilterItem;
import models.FontItem;
import models.StampItem;
import tracking.ImageFilterRunner;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** A screen with nothing of its own, to reach the base members. */
    public static class Host extends MainActivity {
        /**
         * The frame that laidOutView adds views to.
         */
        FrameLayout content;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new FrameLayout(this);
            setContentView(content);
        }
    }

    Host host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        // Starting the insert ids at 0 puts the first image's row at EXTERNAL_CONTENT_URI/1, the
        // URI that mediaStoreWritesTo maps to a stream.
        shadowOf(host.getContentResolver()).setNextDatabaseIdForInserts(0);
    }

    /** Where the media store hands out the stream of the first image inserted. */
    private void mediaStoreWritesTo(OutputStream out) {
        // Anything opened for writing at that URI goes to out, so a test can decode the saved
        // bytes or make the write fail.
        shadowOf(host.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
    }

    /**
     * Measuring and laying out at exact sizes gives the view real bounds. A view that was never
     * laid out has none, and captureCroppedView returns null for it.
     */
    private View laidOutView(int color, int width, int height) {
        View view = new View(host);
        view.setBackgroundColor(color);
        host.content.addView(view, new FrameLayout.LayoutParams(width, height));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void saveDialogWritesTheCapturedViewAndOpensThePreview() {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        mediaStoreWritesTo(written);
        // A 40 by 30 red view, so the decoded file must be 40 by 30 with red at the centre, (20,
        // 15).
        Bitmap captured = MainActivity.captureCroppedView(laidOutView(Color.RED, 40, 30));
        host.showSaveOptionsDialog(host, captured);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_image).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SavedPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview must open with isShowAd true and with imagePath set to the public Pictures
        // folder, then the app's folder name, then the row's display name.
        assertTrue(next.getBooleanExtra("isShowAd", false));
        ContentValues row = shadowOf(host.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/" + host.getString(R.string.app_folder_name), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                host.getString(R.string.app_folder_name) + "/" + row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath(),
                next.getStringExtra("imagePath"));
        byte[] bytes = written.toByteArray();
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(40, png.getWidth());
        assertEquals(30, png.getHeight());
        assertEquals(Color.RED, png.getPixel(20, 15));
        // After a good save the dialog must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stampScreenSaveButtonSavesItsEditor() {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        mediaStoreWritesTo(written);
        com.talmerio.signaturemaker.Activities.ImageStampsActivity screen =
                Robolectric.buildActivity(com.talmerio.signaturemaker.Activities.ImageStampsActivity.class).setup().get();
        // The stamp screen is laid out at 480 by 800 so its editor view has a size before it is
        // captured.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        screen.binding.saveBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_image).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SavedPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The saved PNG must equal a fresh capture of photoEditorView, which shows the save button
        // captured that view and not the whole window.
        Bitmap expected = MainActivity.captureCroppedView(screen.binding.photoEditorView);
        byte[] bytes = written.toByteArray();
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertTrue(png.sameAs(expected));
    }

    @Test
    public void failedSaveKeepsTheDialogAndSaysSo() {
        // A stream that throws on its first byte makes the media-store write fail.
        mediaStoreWritesTo(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        host.showSaveOptionsDialog(host, MainActivity.captureCroppedView(laidOutView(Color.BLUE, 10, 10)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_save_image).performClick();

        // A failed save opens no preview, leaves the dialog showing, and shows a toast starting
        // with Failed!.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed!"));
        // Before layout there is nothing to capture, and the same message comes up.
        assertNull(MainActivity.captureCroppedView(new View(host)));
    }

    @Test
    public void listsComeFromTheShippedAssetsAndResources() {
        // Two fonts are expected, and each must load as a Typeface from assets/fonts under its
        // fileName.
        ArrayList<FontItem> fonts = MainActivity.loadFontList(host);
        assertEquals(2, fonts.size());
        for (FontItem font : fonts) {
            assertNotNull(Typeface.createFromAsset(host.getAssets(), "fonts/" + font.fileName));
        }
        ArrayList<StampItem> stamps = MainActivity.loadStampList(host);
        assertFalse(stamps.isEmpty());
        for (StampItem stamp : stamps) {
            // Every stamp path is an android_asset URL under stamps/.
            assertTrue(stamp.path.startsWith("file:///android_asset/stamps/"));
        }
        ArrayList<ColorItem> colors = MainActivity.loadColorList(host);
        // One colour item is expected for each entry in main_swatch_colors.
        assertEquals(host.getResources().getIntArray(R.array.main_swatch_colors).length, colors.size());
        // Every shape icon id must resolve to a drawable with a positive width.
        for (int id : host.shapeIconIds) {
            assertTrue(host.getDrawable(id).getIntrinsicWidth() > 0);
        }
    }

    @Test
    public void filtersPreviewSmallAndApplyByName() {
        Bitmap red = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ImageFilterRunner tracker = new ImageFilterRunner();
        // One item is expected for each ImageFilterRunner.FILTERS entry, with None first. Previews
        // are small: 120 pixels wide here, from a 600 by 300 source.
        ArrayList<FilterItem> filters = MainActivity.loadFilterList(host, tracker, red);
        assertEquals(ImageFilterRunner.FILTERS.length, filters.size());
        assertEquals("None", filters.get(0).name);
        assertEquals(120, filters.get(1).image.getWidth());

        // Filters are chosen by name. Grayscale must give equal red and green at a pixel, and None
        // must leave the pure red unchanged.
        int grey = MainActivity.applyFilter(host, tracker, red, "Grayscale").getPixel(0, 0);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.RED, MainActivity.applyFilter(host, tracker, red, "None").getPixel(0, 0));
    }

    @Test
    public void panelsHideAtOnceAndFadeIn() {
        View panel = laidOutView(Color.GREEN, 10, 10);
        // Hiding is immediate: the panel is GONE right after the call.
        host.animateGroupVisibility(panel, false);
        assertEquals(View.GONE, panel.getVisibility());
        // Showing sets VISIBLE at once and fades alpha up; one second of looper time must bring it
        // to 1.
        host.animateGroupVisibility(panel, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, panel.getAlpha(), 0f);

        LinearLayout dots = new LinearLayout(host);
        // For an argument of 2, four dots are expected, and dot 2 takes entry 2 of
        // array_dot_active, so the active colour is looked up by page index.
        host.setupPageDots(host, dots, 2);
        int[] active = host.getResources().getIntArray(R.array.array_dot_active);
        assertEquals(4, dots.getChildCount());
        assertEquals(active[2], ((TextView) dots.getChildAt(2)).getCurrentTextColor());
    }

    @Test
    public void pickersStartForTheirResults() {
        // The arguments are the request code, the maximum width, then a value not checked here.
        // The picker must get image_picker_option 0, max_width 300 and the size-limit flag
        // switched on.
        host.startCameraPicker(host, 195, 300, 200);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Intent picker = started.intent;
        assertEquals(195, started.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, picker.getIntExtra("image_picker_option", -1));
        assertEquals(300, picker.getIntExtra("max_width", 0));
        assertTrue(picker.getBooleanExtra("set_bitmap_max_width_height", false));

        // The PDF picker asks by MIME type and uses request code 111.
        host.pickPdfFile(host);
        org.robolectric.shadows.ShadowActivity.IntentForResult pdf = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("application/pdf", pdf.intent.getType());
        assertEquals(111, pdf.requestCode);

        // Cropping is started for a result with code 998 and the source URI as the intent's data,
        // the same contract that CropImageScreenTest drives.
        MainActivity.openCropForUri(host, Uri.parse("file:///x.png"));
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.parse("file:///x.png"), crop.intent.getData());
        assertEquals(998, crop.requestCode);
    }

    @Test
    public void permanentDenialOffersTheSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        host.requestCameraPermissionForResult(host, 195);
        ShadowLooper.idleMainLooper();
        // The permission library starts its DexterActivity from the application context, so the
        // intent is read from the application's shadow.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity permissions = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // The request is answered as denied (-1 is PERMISSION_DENIED), which is expected to bring
        // up the settings dialog.
        permissions.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        ShadowLooper.idleMainLooper();

        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        // Drains the intents the host has already started, so the next one read is the settings
        // screen.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // the permission request itself
        }
        // The positive button must open this app's details page in system settings, addressed by a
        // package: URI.
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + host.getPackageName(), next.getData().toString());
    }

    @Test
    public void storageCheckAsksWhenNotHeld() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without the permission the check returns false and requests WRITE_EXTERNAL_STORAGE; once
        // the permission is granted, it returns true.
        assertFalse(host.requestStoragePermission(host));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(host.requestStoragePermission(host));
    }

    @Test
    public void purchaseOfferOncePerLaunchAndAPurchaseEndsAds() throws Exception {
        // inAppPurchased is static and an earlier test may have left it true, so it is cleared
        // first.
        AppControllerZ.inAppPurchased = false;
        // startBillingSetup returns the counters preferences that showPurchaseDialog is given.
        android.content.SharedPreferences counters = host.startBillingSetup();
        host.showPurchaseDialog(host, counters);
        assertTrue(host.purchaseDialog.isShowing());
        host.purchaseDialog.findViewById(R.id.btn_purchase_close).performClick();
        assertFalse(host.purchaseDialog.isShowing());
        Dialog first = host.purchaseDialog;
        // A second call in the same launch must keep the same dialog object rather than build a
        // new one.
        host.showPurchaseDialog(host, counters);
        assertTrue(first == host.purchaseDialog);

        ArrayList<Purchase> other = new ArrayList<>();
        other.add(new Purchase("{\"productId\":\"other\"}"));
        // An OK result for another product must not remove ads; only the configured productId
        // does, and that result is also saved.
        new PurchaseUpdateListener(host).accept(new BillingResult(0, ""), other);
        assertFalse(AppControllerZ.inAppPurchased);

        ArrayList<Purchase> bought = new ArrayList<>();
        bought.add(new Purchase("{\"productId\":\"" + AppControllerZ.productId + "\"}"));
        new PurchaseUpdateListener(host).accept(new BillingResult(0, ""), bought);
        assertTrue(AppControllerZ.inAppPurchased);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("is_in_app_purchased", false));
    }
}
