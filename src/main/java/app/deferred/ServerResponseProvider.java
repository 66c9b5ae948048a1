/*
 * Holds no state; every invoke returns the server logger's response message afresh.
 */
package app.deferred;

import app.core.ServerLogger;

import kotlin.jvm.functions.Function0;

public final class ServerResponseProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ServerLogger.responseMessage();
    }
}
