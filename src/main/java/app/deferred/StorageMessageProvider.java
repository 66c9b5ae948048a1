/*
 * Returns the storage logger's store message on each invoke and keeps no state.
 */
package app.deferred;

import app.core.StorageLogger;

import kotlin.jvm.functions.Function0;

public final class StorageMessageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return StorageLogger.storeMessage();
    }
}
