/*
 * Holds a fade's timing in milliseconds and its two colours; the delay defaults to zero.
 */
package effects;

/**
 * Timing and colours of a fade: after delay ms it runs for duration ms from startColor to endColor.
 */
public class FadeSettings {
    public int delay;
    public int duration = 500;
    public int startColor;
    public int endColor;
}
