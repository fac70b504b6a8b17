/*
 * Robolectric tests for the saved-images adapters in a vertical list of 600 by 2000 px. One test
 * makes selection-mode checkbox taps on SavedImagesAdapter, whose select-all CheckBox counts them.
 * The other makes a row tap on SliderAdapter, which opens that row's overlay. show() builds and
 * lays out a fresh list and returns the holder at a position; the tests click views in that holder
 * and read the adapter's fields and the holder's views.
 */
package app.editor.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;

import java.util.ArrayList;
import java.util.Arrays;

import models.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Taps on the saved-images grid and its slider reach their handlers with the tapped row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedListTapTest {
    private AppCompatActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    /**
     * Measures and lays out by hand so rows are bound at once; a position that was not laid out
     * gives null.
     */
    private RecyclerView.ViewHolder show(RecyclerView.Adapter<?> adapter, int position) {
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(600, 2000));
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void savedImageCheckboxCountsTheSelection() {
        ArrayList<ImageItem> items = new ArrayList<>(Arrays.asList(new ImageItem("/sdcard/a.png"), new ImageItem("/sdcard/b.png")));
        CheckBox selectAll = new CheckBox(activity);
        // The layout and the two buttons are only passed in; the test reads nothing back from
        // them, only from the select-all box.
        SavedImagesAdapter adapter = new SavedImagesAdapter(activity, items, new RelativeLayout(activity), new Button(activity), new Button(activity), selectAll);
        // Selection mode is switched on directly, so the row checkboxes act as selection toggles.
        adapter.selectionMode = true;
        // show() runs once per position, each time on a new list over the same adapter and items,
        // so the first row's selection is still held when the second is clicked.
        for (int position = 0; position < 2; position++) {
            ((SavedImagesAdapter.SavedImageHolder) show(adapter, position)).checkBox.performClick();
        }
        assertTrue(items.get(1).selected);
        // With both of the two items selected, the select-all box is checked and its text carries
        // the count 2.
        assertTrue(selectAll.isChecked());
        assertEquals("Selected 2", selectAll.getText().toString());
    }

    @Test
    public void sliderRowTapOpensItsOverlay() {
        ArrayList<ImageItem> items = new ArrayList<>(Arrays.asList(new ImageItem("/sdcard/a.png"), new ImageItem("/sdcard/b.png")));
        // The third argument is null; the overlay opens without it.
        SliderAdapter adapter = new SliderAdapter(activity, items, null);
        SliderAdapter.SliderHolder holder = (SliderAdapter.SliderHolder) show(adapter, 0);
        holder.itemView.performClick();
        assertTrue(adapter.overlayOpen);
        assertEquals(View.VISIBLE, holder.container.getVisibility());
        // The title is the file name part of the item's path, "/sdcard/a.png" giving "a.png".
        assertEquals("a.png", holder.title.getText().toString());
    }
}
