/*
 * Clicks through the dashboard's cards and drawer items, its back-press path and the all-tools
 * menu, checking each screen each control starts. The started helper turns the next recorded
 * Intent into a class name, or into action and data for a link. The settle helper keeps the
 * drawer's close animation going. The back test relies on order: the first back closes the open
 * drawer, and only the next one shows the exit dialog.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.as.digital.signaturemaker.docusing.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The dashboard (cards, drawer, back, exit) and the all-tools menu. */
@RunWith(RobolectricTestRunner.class)
public class DashboardMenuTest {

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as a view-a-link Intent, are rendered as "action data"
        // so they can be compared as strings too.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    // The drawer slides on draw passes, which the host makes only when asked.
    private static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor may not be laid out, and a zero-sized bitmap cannot be created, so each side
        // is at least 1 pixel.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // Thirty rounds of 50 ms advance the clock by 1.5 s, and each round draws one frame so the
        // drawer can take its next step.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(frame));
        }
    }

    @Test
    public void cardsAndDrawerItemsOpenTheirScreens() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.binding.mainLayout.button1.performClick();
        assertEquals(TextInputActivity.class.getName(), started(dashboard));
        dashboard.binding.mainLayout.button2.performClick();
        assertEquals(ManualDrawSignActivity.class.getName(), started(dashboard));
        dashboard.binding.mainLayout.button4.performClick();
        assertEquals(ViewAllOptionsActivity.class.getName(), started(dashboard));

        dashboard.onNavigationItemSelected(dashboard.binding.navView.getMenu().findItem(R.id.nav_my_creations));
        assertEquals(SavedImagesActivity.class.getName(), started(dashboard));
        dashboard.onNavigationItemSelected(dashboard.binding.navView.getMenu().findItem(R.id.nav_how_to_use));
        Intent intro = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(IntroCardsActivity.class.getName(), intro.getComponent().getClassName());
        // The intro screen is expected to be told it was opened from the dashboard.
        assertTrue(intro.getBooleanExtra("isFromDashboard", false));
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksToExit() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The drawer is opened without animation, so it is fully open before the first back press.
        dashboard.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        dashboard.onBackPressed();
        settle(dashboard);
        assertFalse(dashboard.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(dashboard.exitDialog.isShowing());

        dashboard.onBackPressed();
        assertTrue(dashboard.exitDialog.isShowing());
        assertFalse(dashboard.isFinishing());
        dashboard.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void allToolsButtonsOpenWhatTheySay() {
        ViewAllOptionsActivity menu = Robolectric.buildActivity(ViewAllOptionsActivity.class).setup().get();
        // Each row pairs a menu button id with the activity its click must start. The rows are
        // checked in order, and each check takes the Intent from the previous click.
        Object[][] routes = {
                {R.id.btn1_AutoSign, TextInputActivity.class}, {R.id.btn2_manualSign, ManualDrawSignActivity.class},
                {R.id.btn3_signImg, SignImageActivity.class}, {R.id.btn4_signPdf, PdfSignActivity.class},
                {R.id.btn5_imgOcr, ImageOcrActivity.class}, {R.id.btn6_pdfOcr, PdfOcrActivity.class},
                {R.id.btn8_imgWater, ImageWaterMarkActivity.class}, {R.id.btn9_pdfWater, PdfWaterMarkActivity.class},
                {R.id.btn10_textPdf, TextToPdfActivity.class}, {R.id.btn11_imgPdf, ImageToPdfActivity.class},
                {R.id.btn_StampImg, ImageStampsActivity.class}, {R.id.btn_stampPdf, PdfStampActivity.class},
                {R.id.btnMyCreation, SavedImagesActivity.class}};
        for (Object[] route : routes) {
            menu.findViewById((Integer) route[0]).performClick();
            assertEquals(((Class<?>) route[1]).getName(), started(menu));
        }
        menu.findViewById(R.id.othBtn_3).performClick();
        // This button opens an external store link, so the check compares the action and URI
        // rather than a class.
        assertEquals(Intent.ACTION_VIEW + " " + Uri.parse("https://play.google.com/store/apps/details?id=com.example.gamma"), started(menu));
        menu.findViewById(R.id.btn_createStamps).performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        // The stamp-maker button only shows a toast, so nothing may have been started.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());

        // a picked image goes on to the crop screen
        menu.onActivityResult(199, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///tmp/picked.png")));
        Intent crop = shadowOf(menu).getNextStartedActivity();
        assertEquals(CropDocActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("file:///tmp/picked.png", crop.getStringExtra("imgUriPath"));

        // The toolbar's ImageButton child is its navigation button, and clicking it must finish
        // the menu.
        for (int i = 0; i < menu.binding.toolbar.getChildCount(); i++) {
            if (menu.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                menu.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(menu.isFinishing());
    }

    @Test
    public void scanSignScreenOpensItsLayout() {
        ScanSignActivity scan = Robolectric.buildActivity(ScanSignActivity.class).setup().get();
        // Only checks that the screen's layout was inflated as a single content child.
        assertEquals(1, ((android.view.ViewGroup) scan.findViewById(android.R.id.content)).getChildCount());
    }
}
