/*
 * Holds one saved image path and whether it is selected.
 */
package models;

/** One saved image file, with its selection mark in multi-select lists. */
public class ImageItem {
    public String path;
    /**
     * This flag starts false.
     */
    public boolean selected;

    public ImageItem(String path) {
        this.path = path;
    }
}
