// Stands in for the ad SDK's LoadAdError (also used as the AdError of a failed show).
package p5;

/**
 * Keeps only code and message; the SDK's error also carries a domain, a cause and response info.
 */
public final class LoadAdError {
    /** ERROR_CODE_NO_FILL: the server had no ad to give. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
