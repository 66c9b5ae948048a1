package io.sink;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * A closeable consumer of item lists.
 */
public interface ListConsumer extends Closeable {

    /**
     * Writes the items of the given list.
     * @param what the items to write
     */
    void write(final ArrayList what);

}
