// Stands in for datatransport's TimeModule_UptimeClockFactory: supplies the uptime clock.
package settings;

import android.os.SystemClock;
import javax.inject.Provider;

public final class SettingsKeyB implements Provider<SettingsValue> {
    public static final class Holder {
        public static final SettingsKeyB INSTANCE = new SettingsKeyB();
    }

    @Override
    public SettingsValue get() {
        return SystemClock::elapsedRealtime;
    }
}
