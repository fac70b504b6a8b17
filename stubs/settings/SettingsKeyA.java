// Stands in for datatransport's TimeModule_EventClockFactory: supplies the wall clock.
package settings;

import javax.inject.Provider;

public final class SettingsKeyA implements Provider<SettingsValue> {
    public static final class Holder {
        public static final SettingsKeyA INSTANCE = new SettingsKeyA();
    }

    @Override
    public SettingsValue get() {
        return System::currentTimeMillis;
    }
}
