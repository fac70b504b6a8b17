/*
 * Wraps the inflated saved-preview layout: inflate builds the view tree with no parent and without
 * attaching it, and getRoot returns that root for the screen to use.
 */
package com.as.digital.signaturemaker.docusing.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.as.digital.signaturemaker.docusing.R;

// Binding of activity_saved_preview; the screen looks its views up itself
public final class ActivitySavedPreviewBinding {
    public final View rootView;

    public ActivitySavedPreviewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ActivitySavedPreviewBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any container.
        return new ActivitySavedPreviewBinding(inflater.inflate(R.layout.activity_saved_preview, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
