/*
 * Forwards a reported long value as a RetryDecision.Backoff. Whether it is sent depends on whether
 * the value read from state.m() differs from current.value, not on the reported value itself.
 */
package app.action2;

import h0.C0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sync.DelayValue;
import app.sync.RetryDecision;

public final class SeekListener implements Function1 {
    public final DelayValue current;
    public final Function1 callback;
    public final C0_2 state;

    public SeekListener(DelayValue current, Function1 callback, C0_2 state) {
        this.current = current;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        long newValue = (Long) arg;
        C0_2 lastState = state;
        long last = lastState.m();
        DelayValue current = this.current;
        // report once per change of the current value, then remember it
        if (last != current.value) {
            RetryDecision.Backoff backoff = new RetryDecision.Backoff(newValue);
            callback.invoke(backoff);
            lastState.G(current.value);
        }
        return Unit.INSTANCE;
    }
}
