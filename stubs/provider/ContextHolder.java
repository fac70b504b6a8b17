// Stands in for the ad SDK's adapter factory.
package provider;

public interface ContextHolder {
    Object createAdapter();
}
