// Stands in for Lottie's ValueParser (package-private in Lottie).
package parsing;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
