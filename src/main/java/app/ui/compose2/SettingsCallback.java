/*
 * No-argument callback that, on each invoke, sends ReportImageClearError to the wrapped action
 * handler and returns Unit.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.support.events.ReportImageEvent;

public final class SettingsCallback implements Function0 {
    /**
     * Receives the event; invoke discards its return value.
     */
    public final Function1 onAction;

    public SettingsCallback(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(ReportImageEvent.ReportImageClearError.INSTANCE);
        return Unit.INSTANCE;
    }
}
