/*
 * Wraps each String it receives, treated as an id, in an OnContentButtonClicked event, passes that
 * event to the stored callback, and returns Unit.
 */
package app.orderagain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringToEventMapper implements Function1 {
    public final Function1 callback;

    public StringToEventMapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument throws ClassCastException; null passes through into the event.
        String id = (String) o;
        OnContentButtonClicked onContentButtonClicked = new OnContentButtonClicked(id);
        callback.invoke(onContentButtonClicked);
        return Unit.INSTANCE;
    }
}
