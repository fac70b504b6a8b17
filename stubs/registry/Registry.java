// Stands in for a Firebase component registrar: an entry holds the provider of one component.
package registry;

import javax.inject.Provider;

public final class Registry {
    public static final class Entry {
        public final Provider<?> provider;

        public Entry(Provider<?> provider) {
            this.provider = provider;
        }
    }
}
