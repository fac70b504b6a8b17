// Stands in for the ad SDK's JavaScript engine registry: binds a named function to its parser.
package v5;

import android.content.Context;
import com.google.android.gms.internal.ads.ez1;
import com.google.android.gms.internal.ads.p00;

public final class JsEngineRegistry {
    public static final class Engine {
        public Binder a(Context context, Object version, Object settings) {
            return new Binder();
        }
    }

    public static final class Binder {
        public p00 a(String function, ez1 serializer, p00.Parser parser) {
            return new p00(parser);
        }
    }

    public static final JsEngineRegistry INSTANCE = new JsEngineRegistry();

    public final Engine engine = new Engine();
}
