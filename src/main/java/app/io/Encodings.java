/*
 * Holds a single constant charset, US-ASCII, and its private constructor keeps the class from
 * being instantiated.
 */
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset that LineReader accepts. */
public final class Encodings {
    public static final Charset SUPPORTED_CHARSET = StandardCharsets.US_ASCII;

    private Encodings() {
    }
}
