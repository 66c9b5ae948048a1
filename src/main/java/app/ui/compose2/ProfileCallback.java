/*
 * No-argument callback that, on each invoke, sends ReportImageCloseReport to the wrapped action
 * handler and returns Unit.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.support.events.ReportImageEvent;

public final class ProfileCallback implements Function0 {
    /**
     * Receives the event; invoke discards its return value.
     */
    public final Function1 onAction;

    public ProfileCallback(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(ReportImageEvent.ReportImageCloseReport.INSTANCE);
        return Unit.INSTANCE;
    }
}
