/*
 * Holds the shared history state: the added views in the order they were added and a LIFO stack of
 * undone views.
 */
package editor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The views added to the editor, in order, and the ones undone, for redo.
 */
public class ViewStack {
    /**
     * A view can appear here several times, once for each stroke drawn on a brush canvas.
     */
    public final List<View> addedViews = new ArrayList<>();
    public final Stack<View> redoViews = new Stack<>();
}
