/*
 * Holds the views of a date-format row: the card root and its auto-fitting title.
 */
package views;

import com.google.android.material.card.MaterialCardView;

import me.grantland.widget.AutofitTextView;

/** Views of one date-format row (rv_row_date_formats). */
public final class RowDateFormatsBinding {
    public final MaterialCardView root;
    public final AutofitTextView tvTitle;

    public RowDateFormatsBinding(MaterialCardView root, AutofitTextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }
}
