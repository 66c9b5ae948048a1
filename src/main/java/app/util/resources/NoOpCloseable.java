/*
 * An AutoCloseable whose close does nothing, with one shared INSTANCE for callers.
 */
package app.util.resources;

public final class NoOpCloseable implements AutoCloseable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override // java.lang.AutoCloseable
    public final void close() {
    }
}
