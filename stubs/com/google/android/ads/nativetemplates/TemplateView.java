// Stands in for the native-ad TemplateView: a plain container the native ad would be drawn in.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    /**
     * Reads no attributes and inflates no template layout, unlike the real TemplateView.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
