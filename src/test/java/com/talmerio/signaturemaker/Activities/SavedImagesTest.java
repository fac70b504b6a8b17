/*
 * Exercises the saved-image preview and the My creations grid against real PNGs written to
 * Pictures under the app folder name. Helpers open the preview on an image path and force
 * RecyclerView layout, so rows exist to click. On the preview, tests follow share, keep, delete
 * and finish. On the grid, they follow tap, slider delete, long-tap selection and multi-delete,
 * checking files on disk, the adapter's item count and its removal notifications.
 */
package com.talmerio.signaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The saved-image preview (share, keep, delete, finish) and My creations (grid, slider, selection). */
@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {

    /**
     * Writes an 8x8 transparent PNG into the public Pictures folder's app-named subfolder, where
     * the grid finds saved images, and returns its file.
     */
    private static File savedImage(String name) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_folder_name));
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static SavedPreviewActivity preview(File image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPreviewActivity.class)
                .putExtra("imagePath", image.getPath());
        SavedPreviewActivity activity = Robolectric.buildActivity(SavedPreviewActivity.class, intent).setup().get();
        // Runs main-looper work posted during setup, so the views are filled before the test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Exact 1080x1920 specs plus a layout make RecyclerView bind rows. A position that was not
        // laid out yields null, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void previewSharesAContentUriAndFinishesToDashboard() throws Exception {
        File image = savedImage("shared.png");
        SavedPreviewActivity activity = preview(image);
        assertEquals(image.getPath(), ((android.widget.TextView) activity.findViewById(R.id.tv_image_path)).getText().toString());

        // Row 0 of the share options starts a chooser, whose wrapped EXTRA_INTENT carries the
        // image.
        row(activity.findViewById(R.id.rv_shareOptions), 0).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's file provider authority, not a file URI, so
        // the receiving app reads it through the provider.
        assertEquals("content", stream.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_provider_authority), stream.getAuthority());
        assertEquals("image/png", send.getType());

        // the Facebook row goes to Facebook's app when it is installed
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        row(activity.findViewById(R.id.rv_shareOptions), 3).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With that package installed, row 3's send intent must name it and reuse the same stream
        // URI as row 0.
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.rl_show_iv).performClick();
        // Tapping the image area opens a dialog that must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.btn_finish).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK plus CLEAR_TASK, so the dashboard starts a fresh task
        // and the screens behind it are dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksThenKeepsOrDeletesTheFile() throws Exception {
        File kept = savedImage("kept.png");
        SavedPreviewActivity keep = preview(kept);
        keep.onBackPressed();
        // Back does not leave at once; it shows confirmDialog first.
        assertTrue(keep.confirmDialog.isShowing());
        keep.confirmDialog.findViewById(R.id.keepBtn).performClick();
        assertTrue(keep.isFinishing());
        // Keep finishes the screen and leaves the file on disk.
        assertTrue(kept.exists());

        File removed = savedImage("removed.png");
        SavedPreviewActivity remove = preview(removed);
        // btn_edit opens the same confirm dialog as back. Here it is answered with remove, which
        // deletes the file and finishes the screen.
        remove.findViewById(R.id.btn_edit).performClick();
        remove.confirmDialog.findViewById(R.id.removeBtn).performClick();
        assertTrue(remove.isFinishing());
        assertFalse(removed.exists());
    }

    @Test
    public void noSavedImagesShowsTheEmptyView() {
        // No PNGs were written, so the grid is hidden and the empty view shown.
        SavedImagesActivity activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_saved_images).getVisibility());
    }

    @Test
    public void gridOpensTheSliderAndDeletesSelectedImages() throws Exception {
        File a = savedImage("a.png");
        File b = savedImage("b.png");
        File c = savedImage("c.png");
        File d = savedImage("d.png");
        SavedImagesActivity activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_saved_images);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty_view).getVisibility());

        // tap: the slider; its delete removes that file and its grid row
        row(grid, 0).findViewById(R.id.iv_row_saved_quotes).performClick();
        Dialog slider = ShadowDialog.getLatestDialog();
        assertTrue(slider.isShowing());
        // Reads the first item's path from the activity's list before the delete changes that
        // list.
        String first = activity.items.get(0).path;
        row(slider.findViewById(R.id.rv_img_slider), 0).findViewById(R.id.btn_delete).performClick();
        // Runs posted main-thread work before checking the file, the dialog and the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(first).exists());
        assertFalse(slider.isShowing());
        assertEquals(3, grid.getAdapter().getItemCount());

        // long taps: selection mode; deleting two selected images leaves one and the count at 0
        row(grid, 0).findViewById(R.id.iv_row_saved_quotes).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_selection_bar).getVisibility());
        row(grid, 1).findViewById(R.id.iv_row_saved_quotes).performLongClick();
        CheckBox selectAll = activity.findViewById(R.id.cb_select_all);
        assertEquals("Selected 2", selectAll.getText().toString());
        activity.findViewById(R.id.btn_delete_selected).performClick();
        // Deleting two of the three remaining rows leaves one.
        assertEquals(1, grid.getAdapter().getItemCount());

        // the next long tap counts from 0; deleting it empties the list
        row(grid, 0).findViewById(R.id.iv_row_saved_quotes).performLongClick();
        assertEquals("Selected 1", selectAll.getText().toString());
        activity.findViewById(R.id.btn_delete_selected).performClick();
        assertFalse(a.exists() || b.exists() || c.exists() || d.exists());
        // With the list empty, the empty view returns and the selection bar is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_selection_bar).getVisibility());
    }

    @Test
    public void deletingTheThirdAndFifthImagesTellsTheGridOfThoseRows() throws Exception {
        for (String name : new String[]{"p1.png", "p2.png", "p3.png", "p4.png", "p5.png"}) {
            savedImage(name);
        }
        SavedImagesActivity activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_saved_images);
        List<Integer> removed = new ArrayList<>();
        // Records the start position of every removal notification the adapter sends.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        row(grid, 2).findViewById(R.id.iv_row_saved_quotes).performLongClick();
        row(grid, 4).findViewById(R.id.iv_row_saved_quotes).performLongClick();
        // Positions 2 and 4 are removed one at a time, the lower first. After row 2 goes, the old
        // row 4 sits at 3, so the notifications report 2 then 3, and 5 minus 2 leaves 3 rows.
        activity.findViewById(R.id.btn_delete_selected).performClick();
        // the third row goes, then the fifth, by then the fourth
        assertEquals(Arrays.asList(2, 3), removed);
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
