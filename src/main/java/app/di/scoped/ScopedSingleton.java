/*
 * Turns any ScopedSupplier into a caching one. of() wraps the delegate with instance set to the
 * UNINITIALIZED sentinel. The first get() that finds the sentinel calls the delegate, stores its
 * result and drops the delegate.
 */
package app.di.scoped;

/**
 * Caches the first value of its delegate using double-checked locking:
 * get() takes the lock only while the held value is still the
 * UNINITIALIZED sentinel.
 */
public final class ScopedSingleton<T> implements Ss.a_2<T> {

    /**
     * Marks the empty state; because it is compared by identity, a null result from the delegate
     * is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile ScopedSupplier delegate;

    public static Ss.a_2 of(ScopedSupplier scopedSupplier) {
        // An existing ScopedSingleton is returned as is, so wrapping twice never nests two caches.
        if ((Object) scopedSupplier instanceof ScopedSingleton) {
            return scopedSupplier;
        }
        ScopedSingleton scopedSingleton = new ScopedSingleton();
        scopedSingleton.instance = UNINITIALIZED;
        scopedSingleton.delegate = scopedSupplier;
        return scopedSingleton;
    }

    @Override
    public final T get() {
        Object r0 = this.instance;
        if (r0 == UNINITIALIZED) {
            synchronized (this) {
                r0 = this.instance;
                if (r0 == UNINITIALIZED) {
                    r0 = this.delegate.get();
                    // synchronized is reentrant, so a delegate that calls get() on this same
                    // object in this thread may already have stored a value; a different result
                    // throws, and an identical one is accepted.
                    Object value = this.instance;
                    if (value != UNINITIALIZED && value != r0) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + value + " & " + r0 + ". This is likely due to a circular dependency.");
                    }
                    this.instance = r0;
                    // Cleared only after instance is set, so any caller that sees a non-sentinel
                    // instance never reads delegate.
                    this.delegate = null;
                }
            }
        }
        //noinspection unchecked
        return (T) r0;
    }
}
