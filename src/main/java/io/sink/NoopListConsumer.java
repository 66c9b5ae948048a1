/*
 * ListConsumer whose write and close ignore their input and do nothing, even for a null list.
 */
package io.sink;

import java.util.ArrayList;

public final class NoopListConsumer implements ListConsumer {

    @Override
    public final void write(final ArrayList what) {
        // do nothing
    }

    @Override
    public final void close() {
        // do nothing
    }
}
