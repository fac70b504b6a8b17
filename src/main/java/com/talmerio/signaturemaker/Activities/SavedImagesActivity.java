/*
 * Builds the saved-images list when the screen is created. It lists the app's folder under public
 * Pictures, sorts the files by modification time, keeps regular files only, and hands the
 * resulting items plus the selection-bar controls to SavedImagesAdapter. When nothing qualifies,
 * the adapter is never created and the grid is swapped for the empty view instead.
 */
package com.talmerio.signaturemaker.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.talmerio.signaturemaker.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.adapters.SavedImagesAdapter;
import app.listeners.DialogOrBackListener;
import models.ImageItem;

/**
 * "My creations": the grid of images saved in Pictures/app_folder_name, newest first. A tap opens
 * the slider, a long tap starts selection; with no images the empty view shows.
 */
public class SavedImagesActivity extends MainActivity {
    /**
     * Filled once in onCreate and passed to the adapter, which receives this same list object.
     */
    public final ArrayList<ImageItem> items = new ArrayList<>();
    public SavedImagesAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DialogOrBackListener(1, this));

        recyclerView = findViewById(R.id.rv_saved_images);
        RelativeLayout selectionBar = findViewById(R.id.rl_selection_bar);
        Button clearButton = findViewById(R.id.btn_clear_selection);
        Button deleteButton = findViewById(R.id.btn_delete_selected);
        CheckBox selectAll = findViewById(R.id.cb_select_all);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_folder_name));
        // listFiles returns null when the folder is missing or unreadable, and that case is
        // handled the same as an empty folder.
        File[] files = folder.listFiles();
        if (files != null) {
            // Comparing b to a sorts descending: a file modified at 200 comes before one modified
            // at 100.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Subfolders are skipped, so only direct files become items.
                if (file.isFile()) {
                    items.add(new ImageItem(file.getPath()));
                }
            }
        }
        if (items.isEmpty()) {
            handleEmptyList(this);
            // Returning here leaves adapter null.
            return;
        }
        adapter = new SavedImagesAdapter(this, items, selectionBar, clearButton, deleteButton, selectAll);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the empty view in place of the grid of the given screen (the adapters call it on a
     * new instance, with the screen that is showing).
     */
    public void handleEmptyList(Activity activity) {
        activity.findViewById(R.id.rv_saved_images).setVisibility(View.GONE);
        // Both views must exist in the given activity's layout, because a null from findViewById
        // would throw here.
        activity.findViewById(R.id.ll_empty_view).setVisibility(View.VISIBLE);
    }
}
