/*
 * Returns the request logger's success message on each invoke and holds no state.
 */
package app.deferred;

import app.core.RequestLogger;

import kotlin.jvm.functions.Function0;

public final class RequestSuccessProvider implements Function0 {
    @Override
    public final Object invoke() {
        return RequestLogger.successMessage();
    }
}
