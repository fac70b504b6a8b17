/*
 * Holds one background entry as its URL.
 */
package models;

/** One drawing background. */
public class BackgroundItem {
    public String url;

    public BackgroundItem(String url) {
        this.url = url;
    }
}
