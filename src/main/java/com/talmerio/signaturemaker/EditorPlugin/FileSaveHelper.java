/*
 * Holds the activity it was built with, set once at construction and public to callers.
 */
package com.talmerio.signaturemaker.EditorPlugin;

import android.app.Activity;

/**
 * Save helper of the editor screen it is built for.
 */
public class FileSaveHelper {
    public final Activity activity;

    public FileSaveHelper(Activity activity) {
        this.activity = activity;
    }
}
