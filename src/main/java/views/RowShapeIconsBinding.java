/*
 * Holds the views of an icon row: the constraint root and its icon image.
 */
package views;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one icon row (rv_row_shape_icons, rv_row_stamps_si). */
public final class RowShapeIconsBinding {
    public final ConstraintLayout root;
    public final ImageView ivIcon;

    public RowShapeIconsBinding(ConstraintLayout root, ImageView ivIcon) {
        this.root = root;
        this.ivIcon = ivIcon;
    }
}
