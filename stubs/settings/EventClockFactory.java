// Stands in for datatransport's TimeModule_EventClockFactory: supplies the wall clock.
package settings;

import javax.inject.Provider;

public final class EventClockFactory implements Provider<Clock> {
    public static final class Holder {
        public static final EventClockFactory INSTANCE = new EventClockFactory();
    }

    @Override
    public Clock get() {
        return System::currentTimeMillis;
    }
}
