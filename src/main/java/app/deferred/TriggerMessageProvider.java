/*
 * Returns the trigger logger's trigger message each time it is invoked and keeps no state.
 */
package app.deferred;

import app.core.TriggerLogger;

import kotlin.jvm.functions.Function0;

public final class TriggerMessageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return TriggerLogger.triggerMessage();
    }
}
