/*
 * Turns a reported long value into a RetryDecision.Backoff for the callback, but only when it
 * differs from the value held in the DelayValue. Equal values are dropped silently.
 */
package app.action2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sync.DelayValue;
import app.sync.RetryDecision;

public final class ChangeListener implements Function1 {
    public final DelayValue current;
    public final Function1 callback;

    public ChangeListener(DelayValue current, Function1 callback) {
        this.current = current;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        long newValue = (Long) arg;
        // only report values that differ from the current one
        if (newValue != current.value) {
            // With current.value at 500, an argument of 750 sends Backoff(750), while an argument
            // of 500 sends nothing.
            RetryDecision.Backoff backoff = new RetryDecision.Backoff(newValue);
            callback.invoke(backoff);
        }
        return Unit.INSTANCE;
    }
}
