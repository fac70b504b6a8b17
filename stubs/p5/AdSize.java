// Stands in for the ad SDK's AdSize: a banner size in dp.
package p5;

public final class AdSize {
    /** The size used when the screen cannot be measured. */
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Set for anchored adaptive banners. */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
