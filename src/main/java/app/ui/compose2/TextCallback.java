/*
 * Wraps each String it receives in a ReportImageUpload event, passes it to the action handler and
 * returns Unit. A non-String input fails the cast before anything is sent.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.support.events.ReportImageEvent;

public final class TextCallback implements Function1 {
    public final Function1 onAction;

    public TextCallback(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object value) {
        this.onAction.invoke(new ReportImageEvent.ReportImageUpload((String) value));
        return Unit.INSTANCE;
    }
}
