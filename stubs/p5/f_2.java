// Stands in for the ad SDK's AdSize: a banner size in dp.
package p5;

public final class f_2 {
    /** INVALID: the size used when the screen cannot be measured. */
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    /** Set for anchored adaptive banners. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
