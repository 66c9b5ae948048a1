/*
 * Returns the holder's current value after StateUtils.unwrap, cast to ValueState.Data; any other
 * type throws ClassCastException.
 */
package app.lambdas;

import kotlin.jvm.functions.Function0;

import state.StateHolder;
import state.StateUtils;

public final class StateReader implements Function0 {
    public final StateHolder state;

    public StateReader(StateHolder state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return (ValueState.Data) StateUtils.unwrap(state.getValue());
    }
}
