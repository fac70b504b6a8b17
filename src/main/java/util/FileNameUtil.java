/*
 * Builds file names by joining three parts with no separator added.
 */
package util;

/** File names made of a prefix, a stamp and an extension. */
public final class FileNameUtil {
    private FileNameUtil() {
    }

    public static String concat(String prefix, String stamp, String extension) {
        // For example, "IMG_", "123" and ".png" give "IMG_123.png"; a null part appears as the
        // text "null".
        return prefix + stamp + extension;
    }
}
