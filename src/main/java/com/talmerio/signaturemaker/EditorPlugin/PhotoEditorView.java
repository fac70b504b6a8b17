/*
 * A RelativeLayout with only the code and XML constructors and no behaviour of its own, so child
 * placement follows RelativeLayout rules.
 */
package com.talmerio.signaturemaker.EditorPlugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The editor area: the text and image overlays an editor.EditorController adds are its children.
 */
public class PhotoEditorView extends RelativeLayout {
    public PhotoEditorView(Context context) {
        super(context);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
