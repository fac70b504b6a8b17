// Stands in for kotlinx-coroutines' Empty job state (file-private there): active or not, no handlers.
package coroutines;

public final class EmptyState {
    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
