// Stands in for Firebase components' ComponentContainer.
package components;

import javax.inject.Provider;

public interface Container {
    <T> T get(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);
}
