/*
 * Holds one stamp or signature entry as its image path.
 */
package models;

/** One stamp or signature image of a stamp list. */
public class StampItem {
    public String path;

    public StampItem(String path) {
        this.path = path;
    }
}
