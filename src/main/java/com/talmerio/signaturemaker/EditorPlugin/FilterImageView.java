/*
 * An AppCompatImageView with only the two standard constructors, for creation in code and from
 * XML, adding no drawing or state.
 */
package com.talmerio.signaturemaker.EditorPlugin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The preview image of a row in the filter list.
 */
public class FilterImageView extends AppCompatImageView {
    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
