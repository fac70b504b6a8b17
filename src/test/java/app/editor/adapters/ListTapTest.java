/*
 * Robolectric tests for the editor's list adapters. Each test builds an adapter over a few model
 * items with a handler that stores the reported position in chosen. It shows the adapter in a
 * horizontal RecyclerView inside a set-up activity, clicks a row, and checks both the position and
 * the row's visible state. Rows that load images through Glide are waited on by pumping the main
 * looper, and native graphics mode makes the loaded bitmaps' sizes and pixels real. One test binds
 * a single holder to two rows in turn, so that a late load for the first row would show up in the
 * second.
 */
package app.editor.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

import models.BackgroundItem;
import models.ColorItem;
import models.FilterItem;
import models.FontItem;
import models.StampItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap on a row of each list adapter reaches the screen's handler with that row's position, and
 * the rows' Glide loads put their bitmaps into the row views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListTapTest {
    /**
     * Rebuilt before every test, so each test starts with a fresh themed activity whose content
     * view show() replaces.
     */
    private AppCompatActivity activity;
    /**
     * Set by show() and reused by tap() and layout(); it always refers to the list from the latest
     * show() call.
     */
    private RecyclerView list;
    /**
     * Stays -1 until a handler runs; every handler lambda writes the tapped position here, so a
     * test reads the last report.
     */
    private int chosen = -1;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on the activity before setup() runs onCreate, so the window and the
        // inflated row layouts already use it.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    /** Shows the adapter in a laid-out list and returns the row at position. */
    private RecyclerView.ViewHolder show(RecyclerView.Adapter<?> adapter, int position) {
        // A new list on each call, so no rows from an earlier adapter remain; the horizontal
        // manager places rows side by side across the 2000 px width.
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(2000, 400));
        // Measuring and laying out directly creates and binds the rows now, without waiting for a
        // drawing pass.
        layout();
        // Only rows placed by the layout pass are found, so a position past what fits in 2000 px
        // gives null.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Shows the adapter and taps the row at position. */
    private RecyclerView.ViewHolder tap(RecyclerView.Adapter<?> adapter, int position) {
        // Clicks the whole row view; a handler that changes the adapter can rebind rows, so the
        // list is laid out again and the holder fetched anew to read the state after the tap.
        show(adapter, position).itemView.performClick();
        layout();
        return list.findViewHolderForAdapterPosition(position);
    }

    private void layout() {
        // Exact specs of 2000 by 400 give the list a fixed size whatever its layout params say.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 400);
    }

    /** Runs the main looper until Glide has delivered a bitmap into the view. */
    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // At most 500 rounds of idling the looper and sleeping 10 ms, about 5 s; Glide decodes off
        // the main thread and posts the result back, so both steps are needed.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If no bitmap arrived in time, a null drawable or one of another type makes this line
        // throw, which fails the test.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void colorSwatchTapReportsItsPosition() {
        ArrayList<ColorItem> colors = new ArrayList<>(Arrays.asList(new ColorItem(Color.BLACK), new ColorItem(Color.RED), new ColorItem(Color.BLUE)));
        ColorAdapter adapter = new ColorAdapter(activity, colors, p -> chosen = p);
        // Position 0 is the swatch that shows the picker icon.
        ColorAdapter.ColorHolder picker = (ColorAdapter.ColorHolder) show(adapter, 0);
        assertEquals(View.VISIBLE, picker.pickerIcon.getVisibility());
        // The tap goes to the button inside the third swatch, not to the row view, and the handler
        // still gets 2.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button_id_row_rv1).performClick();
        assertEquals(2, chosen);
    }

    @Test
    public void dateFormatRowTap() {
        ArrayList<String> dates = new ArrayList<>(Arrays.asList("Jan 01, 2026", "01 Jan 2026", "2026-01-01"));
        DateFormatAdapter.DateFormatViewHolder holder =
                (DateFormatAdapter.DateFormatViewHolder) tap(new DateFormatAdapter(dates, p -> chosen = p), 2);
        assertEquals(2, chosen);
        // The row at position 2 shows the third string exactly as given.
        assertEquals("2026-01-01", holder.binding.tvTitle.getText().toString());
    }

    @Test
    public void fontRowTapShowsTheNameWithoutExtension() {
        ArrayList<FontItem> fonts = new ArrayList<>(Arrays.asList(new FontItem("Lobster.ttf"), new FontItem("a.ttf")));
        FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) tap(new FontAdapter(activity, fonts, "Sign", p -> chosen = p), 1);
        assertEquals(1, chosen);
        // The extension is dropped from the file name: "a.ttf" at position 1 shows as "a".
        assertEquals("a", holder.fontName.getText().toString());
    }

    @Test
    public void shapeRowLoadsItsDrawableThroughGlideTarget() throws InterruptedException {
        int[] shapes = {R.drawable.h3_picker_icon, R.drawable.h3_check_mark};
        ShapeAdapter.ShapeViewHolder holder = (ShapeAdapter.ShapeViewHolder) tap(new ShapeAdapter(activity, shapes, p -> chosen = p), 1);
        assertEquals(1, chosen);
        Bitmap icon = loaded(holder.binding.ivIcon);
        // The centre pixel of the bitmap Glide delivered must equal the colour resource's value.
        assertEquals(activity.getResources().getColor(R.color.h3_mark), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void stampRowLoadsTheAssetImage() throws InterruptedException {
        ArrayList<StampItem> stamps = new ArrayList<>(Arrays.asList(new StampItem("file:///android_asset/stamps/stamp_1.png")));
        StampAdapter.StampViewHolder holder = (StampAdapter.StampViewHolder) tap(new StampAdapter(activity, stamps, p -> chosen = p), 0);
        assertEquals(0, chosen);
        // 128 is the width the asset image decodes to; the next test uses this width to tell the
        // asset image apart.
        assertEquals(128, loaded(holder.binding.ivIcon).getWidth());
    }

    @Test
    public void recycledStampRowKeepsItsNewImageWhenTheEarlierLoadEndsLater() throws Exception {
        // the first stamp's file is a pipe, so its load waits until the pipe is written
        File slow = new File(activity.getCacheDir(), "slow.png");
        // mkfifo makes a named pipe; opening it for reading blocks until a writer opens it, so the
        // load for the first stamp stays pending.
        new ProcessBuilder("mkfifo", slow.getPath()).start().waitFor();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG, far narrower than the 128 px asset, so the final width shows which load
        // reached the view.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ArrayList<StampItem> stamps = new ArrayList<>(Arrays.asList(new StampItem(slow.getPath()), new StampItem("file:///android_asset/stamps/stamp_1.png")));
        StampAdapter adapter = new StampAdapter(activity, stamps, p -> chosen = p);
        // One holder bound first to row 0 and then to row 1 stands in for a recycled row; no
        // RecyclerView is used.
        StampAdapter.StampViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // The second row's asset image is already shown while the first row's load is still stuck
        // on the pipe.
        assertEquals(128, loaded(holder.binding.ivIcon).getWidth());

        // The write releases the stalled load; it runs on its own thread because opening a pipe
        // for writing blocks until a reader has it open.
        Thread writer = new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(slow)) {
                out.write(png.toByteArray());
            } catch (IOException ignored) {
            }
        });
        // Daemon, so a writer still blocked on opening the pipe cannot keep the test JVM running.
        writer.setDaemon(true);
        writer.start();
        writer.join(1000);
        // Half a second of looper idling gives a released load time to post its result, so a stale
        // result would reach the view before the check.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        new RandomAccessFile(slow, "rw").close(); // lets the writer go when no load opened the pipe
        // Still 128 wide, not 8: the late result for row 0 did not replace row 1's image.
        assertEquals(128, ((BitmapDrawable) holder.binding.ivIcon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void filterRowTapMovesTheUnderline() {
        Bitmap preview = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The first filter has no preview bitmap; the row binds with it all the same.
        ArrayList<FilterItem> filters = new ArrayList<>(Arrays.asList(new FilterItem("None", "None", null), new FilterItem("Gray", "Gray", preview)));
        FilterAdapter.FilterViewHolder holder = (FilterAdapter.FilterViewHolder) tap(new FilterAdapter(activity, filters, p -> chosen = p), 1);
        assertEquals(1, chosen);
        // After the tap the tapped row shows its bottom line.
        assertEquals(View.VISIBLE, holder.bottomLine.getVisibility());
    }

    @Test
    public void backgroundRowTapMarksItButNeverTheFirst() {
        ArrayList<BackgroundItem> items = new ArrayList<>(Arrays.asList(new BackgroundItem("file:///android_asset/stamps/stamp_1.png"),
                new BackgroundItem("file:///android_asset/stamps/stamp_1.png")));
        BackgroundAdapter adapter = new BackgroundAdapter(activity, items, p -> chosen = p);
        BackgroundAdapter.BackgroundViewHolder second = (BackgroundAdapter.BackgroundViewHolder) tap(adapter, 1);
        assertEquals(1, chosen);
        // Tapping the second row marks it.
        assertEquals(View.VISIBLE, second.binding.ivTrp.getVisibility());
        // Tapping the first row still reports position 0 to the handler.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, chosen);
        // The first row's tap leaves selectedPosition at -1 instead of 0.
        assertEquals(-1, adapter.selectedPosition);
    }

    @Test
    public void signedOptionRowTap() {
        ArrayList<models.ImageItem> items = new ArrayList<>(Arrays.asList(new models.ImageItem("/sdcard/a.png"), new models.ImageItem("/sdcard/b.png")));
        // Only the reported position is checked for this adapter.
        tap(new SignedOptionsAdapter(activity, items, p -> chosen = p), 1);
        assertEquals(1, chosen);
    }
}
