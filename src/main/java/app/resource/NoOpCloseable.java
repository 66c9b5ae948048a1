/*
 * A shared AutoCloseable whose close does nothing.
 */
package app.resource;

public final class NoOpCloseable implements AutoCloseable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();
    @Override
    public final void close() {}
}
