/*
 * Two Robolectric checks on a themed activity. A ViewPager gets LayoutPagerAdapter with four intro
 * layouts and jumps to the last page. A ColorPickerDialog is built, shown, moved to a new hue and
 * confirmed. Each test reads its result from what the code produced: the pager's inflated page, or
 * the value the dialog's listener received.
 */
package app.editor.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import colorpicker.ColorPickerDialog;

import com.as.digital.signaturemaker.docusing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The intro pager shows its layout pages; the colour picker hands the chosen colour to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickerAndPagerTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    @Test
    public void introPagerShowsEachLayoutAsAPage() {
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new LayoutPagerAdapter(new int[]{R.layout.layout_intro_slider1, R.layout.layout_intro_slider2,
                R.layout.layout_intro_slider3, R.layout.layout_intro_slider4}));
        // Jumping straight to index 3 without animation makes the pager create the last page; the
        // manual measure and layout then attach it so its lottieAnimationView_4 can be found.
        pager.setCurrentItem(3, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        // The page count equals the length of the layout array.
        assertEquals(4, pager.getAdapter().getCount());
        assertNotNull(pager.findViewById(R.id.lottieAnimationView_4));
    }

    @Test
    public void colourPickerHandsTheChosenColourToItsListener() {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(activity);
        builder.initialColor = Color.BLACK;
        builder.okTitle = "Choose";
        ColorPickerDialog picker = new ColorPickerDialog(builder);
        // A one-element array, because the anonymous listener can only change a final local
        // through its contents.
        int[] chosen = {0};
        picker.show(new View(activity), new ColorPickerDialog.ColorPickerListener() {
            @Override
            public void onColorSelected(int color) {
                chosen[0] = color;
            }
        });
        // A hue picked from black shows at full saturation and brightness.
        picker.hueBar.setProgress(120);
        ((AlertDialog) picker.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted before the listener's value is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Hue 120 at full saturation and brightness is red 0, green 255, blue 0, which is
        // Color.GREEN.
        assertEquals(Color.GREEN, chosen[0]);
    }
}
