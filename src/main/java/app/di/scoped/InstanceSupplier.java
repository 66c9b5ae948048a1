/*
 * Supplies one fixed value: get() returns the object passed to the constructor, even null, on
 * every call.
 */
package app.di.scoped;

public final class InstanceSupplier<T> implements ScopedSupplier<T> {
    public final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
