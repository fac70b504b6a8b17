/*
 * Turns each added text or image into a FrameLayout that holds the content at child 0 and a hidden
 * close button at child 1. The frame is given to the UndoRedoHandler history and selected at once.
 * selectedView tracks the single selected frame, and undo, redo and removal clear it first. Each
 * frame's OverlayTouchListener moves, scales and rotates the frame in parent coordinates and
 * reports gesture start, stop and double taps on text to editorListener.
 */
package editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmerio.signaturemaker.EditorPlugin.MagicZTextView;
import com.talmerio.signaturemaker.EditorPlugin.PhotoEditorView;

/**
 * The overlay editor of a PhotoEditorView. Texts and images are added as overlays, each in a
 * frame that one finger moves and two fingers scale and rotate. A touch selects an overlay: its
 * frame shows a border and a close button that removes it. A double tap on a text asks the
 * screen to edit it.
 */
public class EditorController {
    public final Context context;
    public final PhotoEditorView photoEditorView;
    public final ViewStack viewStack = new ViewStack();
    /** History of the overlays; it reports additions and removals to its editorListener. */
    public final UndoRedoHandler graphicManager;
    /** The same history, under the name the brush side of the editor is reached by. */
    public final UndoRedoHandler brushHistory;
    /** Gets text edits, overlay moves and touches on the free editor area. */
    public PhotoEditorListener editorListener;
    /**
     * The frame now showing its border and close button, or null. Only select and clearSelection
     * change it, which keeps at most one frame selected.
     */
    private View selectedView;

    public EditorController(PhotoEditorBinder binder) {
        this.context = binder.context;
        this.photoEditorView = binder.photoEditorView;
        this.graphicManager = new UndoRedoHandler(viewStack, photoEditorView);
        // brushHistory is the same object as graphicManager, so undo or redo through either name
        // acts on one shared history.
        this.brushHistory = graphicManager;
        photoEditorView.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && editorListener != null) {
                editorListener.onSourceImageTouched();
            }
            // Returning false reports the touch without taking it, so the editor view still
            // handles its own touches. Only ACTION_DOWN is reported.
            return false;
        });
    }

    public View getSelectedView() {
        return selectedView;
    }

    /** The text of an overlay frame, or null for an image overlay. */
    public MagicZTextView getTextView(View overlay) {
        // Works on frames built by addOverlay, where the content is child 0; any other view gives
        // null.
        View content = content(overlay);
        return content instanceof MagicZTextView ? (MagicZTextView) content : null;
    }

    /** The image of an overlay frame, or null for a text overlay. */
    public ImageView getImageView(View overlay) {
        View content = content(overlay);
        return content instanceof ImageView ? (ImageView) content : null;
    }

    public void addText(String text, TextOptions options) {
        MagicZTextView textView = new MagicZTextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        int pad = dp(8);
        textView.setPadding(pad, pad, pad, pad);
        Object color = options.styles.get(TextOptions.StyleKey.COLOR);
        if (color != null) {
            // Only the COLOR entry of the styles map is read here, and it must hold an Integer
            // colour or the cast fails.
            textView.setTextColor((Integer) color);
        }
        addOverlay(textView, EditorItemType.TEXT);
    }

    /** Adds the bitmap as an image overlay; its views are made with host's context when given. */
    public void addImage(Bitmap bitmap, Activity host) {
        // With no host, the controller's context is used. addOverlay then builds the frame and its
        // close button from the same context as the content.
        ImageView imageView = new ImageView(host != null ? host : context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        addOverlay(imageView, EditorItemType.IMAGE);
    }

    public void clearSelection() {
        if (selectedView != null) {
            // Child 1 is the close button that addOverlay adds. Hiding it and dropping the border
            // reverses what select shows.
            selectedView.setBackground(null);
            ((ViewGroup) selectedView).getChildAt(1).setVisibility(View.GONE);
            selectedView = null;
        }
    }

    public void undo() {
        // Clearing the selection first keeps a border and close button from staying on a frame
        // that the history removes or restores.
        clearSelection();
        graphicManager.undo();
    }

    public void redo() {
        clearSelection();
        graphicManager.redo();
    }

    private void addOverlay(View content, EditorItemType itemType) {
        Context frameContext = content.getContext();
        FrameLayout frame = new FrameLayout(frameContext);
        int margin = dp(12);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content sits 12 dp inside the frame. The 24 dp close button at the top-start corner
        // covers that margin and 12 dp of the content's corner.
        contentParams.setMargins(margin, margin, margin, margin);
        frame.addView(content, contentParams);
        TextView close = new TextView(frameContext);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        GradientDrawable closeBackground = new GradientDrawable();
        closeBackground.setShape(GradientDrawable.OVAL);
        closeBackground.setColor(Color.DKGRAY);
        close.setBackground(closeBackground);
        close.setVisibility(View.GONE);
        close.setOnClickListener(view -> {
            // Selection is cleared only when the removed frame is the selected one. The frame
            // itself leaves through the history's removeView either way.
            if (selectedView == frame) {
                clearSelection();
            }
            graphicManager.removeView(frame);
        });
        frame.addView(close, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.START));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new overlay starts centred in its parent, before any translation from dragging.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        frame.setLayoutParams(params);
        frame.setOnTouchListener(new OverlayTouchListener(frame));
        graphicManager.addView(frame, itemType);
        select(frame);
    }

    private void select(View frame) {
        if (selectedView == frame) {
            // Selecting the frame that is already selected returns early, so touching it does not
            // rebuild its border.
            return;
        }
        clearSelection();
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), Color.GRAY);
        frame.setBackground(border);
        ((ViewGroup) frame).getChildAt(1).setVisibility(View.VISIBLE);
        selectedView = frame;
    }

    private static View content(View overlay) {
        if (overlay instanceof FrameLayout && ((FrameLayout) overlay).getChildCount() > 0) {
            return ((FrameLayout) overlay).getChildAt(0);
        }
        return null;
    }

    private int dp(int value) {
        // Converts dp to pixels by rounding: 12 dp at a density of 2.75 gives 33 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Moves an overlay with one finger, scales and rotates it with two, selects it on touch. */
    private final class OverlayTouchListener implements View.OnTouchListener {
        private final View frame;
        private final int touchSlop;
        private float downX, downY, lastX, lastY;
        private float startDistance, startAngle, startScale, startRotation;
        private boolean moved;
        /**
         * Starting at Long.MIN_VALUE / 2 makes the first tap's interval huge without overflowing,
         * so it never counts as a double tap. Long.MIN_VALUE itself would overflow into a negative
         * interval that passes the timeout check.
         */
        private long lastTapTime = Long.MIN_VALUE / 2;

        OverlayTouchListener(View frame) {
            this.frame = frame;
            this.touchSlop = ViewConfiguration.get(frame.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Pointer positions in the parent's coordinates, which do not move with the frame.
            MotionEvent e = MotionEvent.obtain(event);
            // The copy from obtain is transformed, so the original event passes on unchanged. The
            // frame's matrix adds its translation, scale and rotation, and the offset adds its
            // layout position. Coordinates taken inside the frame would shift as the frame moves
            // under the finger.
            e.transform(frame.getMatrix());
            e.offsetLocation(frame.getLeft(), frame.getTop());
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    select(frame);
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    moved = false;
                    if (editorListener != null) {
                        editorListener.onViewChangeStarted();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only the second finger sets the baseline; a third finger leaves it as it
                    // was.
                    if (e.getPointerCount() == 2) {
                        startDistance = distance(e);
                        startAngle = angle(e);
                        startScale = frame.getScaleX();
                        startRotation = frame.getRotation();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (e.getPointerCount() >= 2 && startDistance > 0) {
                        // Scale and rotation are relative to the gesture's start. Fingers 100 px
                        // apart that spread to 150 px turn a start scale of 1 into 1.5. A finger
                        // angle moving from 10 to 40 degrees adds 30 degrees to the start
                        // rotation. Requiring startDistance above 0 also avoids a division by
                        // zero.
                        float scale = startScale * distance(e) / startDistance;
                        frame.setScaleX(scale);
                        frame.setScaleY(scale);
                        frame.setRotation(startRotation + angle(e) - startAngle);
                        moved = true;
                    } else if (e.getPointerCount() == 1) {
                        frame.setTranslationX(frame.getTranslationX() + e.getX() - lastX);
                        frame.setTranslationY(frame.getTranslationY() + e.getY() - lastY);
                        lastX = e.getX();
                        lastY = e.getY();
                        // A drag counts as a move only beyond the touch slop, so a tap with a
                        // little jitter still counts as a tap, even though the frame follows the
                        // jitter.
                        if (Math.hypot(lastX - downX, lastY - downY) > touchSlop) {
                            moved = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Zeroing startDistance stops scaling until a new second finger sets a
                    // baseline. With two fingers down, the staying finger is index 1 when index 0
                    // lifts and index 0 otherwise. Taking its position keeps the one-finger drag
                    // that follows from jumping.
                    startDistance = 0;
                    int remaining = e.getActionIndex() == 0 ? 1 : 0;
                    lastX = e.getX(remaining);
                    lastY = e.getY(remaining);
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        MagicZTextView textView = getTextView(frame);
                        // A tap on a text frame within the double-tap timeout of the previous
                        // unmoved tap asks the listener to edit it, passing the text and its
                        // colour. lastTapTime is updated on every unmoved tap, on image frames
                        // too.
                        if (e.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout() && textView != null && editorListener != null) {
                            editorListener.onEditTextChange(textView.getText().toString(), textView.getCurrentTextColor());
                        }
                        lastTapTime = e.getEventTime();
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // Both up and cancel end with onViewChangeStopped, matching the
                    // onViewChangeStarted sent at down.
                    if (editorListener != null) {
                        editorListener.onViewChangeStopped();
                    }
                    break;
                default:
                    break;
            }
            e.recycle();
            // Every event is consumed, so the whole gesture stays with this frame.
            return true;
        }

        private float distance(MotionEvent e) {
            // Uses pointers 0 and 1 only, and is called only while at least two pointers are down.
            return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
        }

        private float angle(MotionEvent e) {
            return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
        }
    }
}
