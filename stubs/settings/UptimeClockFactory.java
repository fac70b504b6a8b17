// Stands in for datatransport's TimeModule_UptimeClockFactory: supplies the uptime clock.
package settings;

import android.os.SystemClock;
import javax.inject.Provider;

public final class UptimeClockFactory implements Provider<Clock> {
    public static final class Holder {
        public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();
    }

    @Override
    public Clock get() {
        return SystemClock::elapsedRealtime;
    }
}
