/*
 * Declares no members of its own; it is the delegate type that ScopedSingleton.of accepts and
 * wraps.
 */
package app.di.scoped;

public interface ScopedSupplier<T> extends Ss.a_2<T> {
}
