/*
 * Holds one filter entry: the label the user sees, the filter name it applies and its preview
 * bitmap.
 */
package models;

import android.graphics.Bitmap;

/** One image filter: its shown label, the filter name it applies and its preview. */
public class FilterItem {
    public String label;
    public String name;
    public Bitmap image;

    public FilterItem(String label, String name, Bitmap image) {
        this.label = label;
        this.name = name;
        this.image = image;
    }
}
