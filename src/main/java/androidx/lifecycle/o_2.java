package androidx.lifecycle;

/**
 * k0_2 takes an implementation of this as the provider for its LifecycleRegistry.
 */
public interface o_2 extends LifecycleOwner {
    LifecycleRegistry getRegistry();
}
