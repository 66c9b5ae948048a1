/*
 * Returns the task logger's run message each time and holds no state.
 */
package app.deferred;

import app.core.TaskLogger;

import kotlin.jvm.functions.Function0;

public final class TaskRunMessageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return TaskLogger.runMessage();
    }
}
