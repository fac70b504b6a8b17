// Stands in for the Dagger-provided object that androidx.lifecycle.p supplies.
package common;

public final class ProvidedComponent {
}
