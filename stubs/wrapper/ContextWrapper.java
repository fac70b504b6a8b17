// Stands in for gms ObjectWrapper: hands an object across the remote-service boundary.
package wrapper;

public final class ContextWrapper<T> {
    public final T value;

    public ContextWrapper(T value) {
        this.value = value;
    }
}
