/*
 * Holds the three views of one background list row, so an adapter can reach the card, its picture
 * and ivTrp without repeated lookups.
 */
package binding;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/** Views of one background row (rv_row_backgrounds): the picture and its selection mark. */
public final class RowBackgroundsBinding {
    public final MaterialCardView root;
    public final ImageView imageView;
    public final ImageView ivTrp;

    public RowBackgroundsBinding(MaterialCardView root, ImageView imageView, ImageView ivTrp) {
        this.root = root;
        this.imageView = imageView;
        this.ivTrp = ivTrp;
    }
}
