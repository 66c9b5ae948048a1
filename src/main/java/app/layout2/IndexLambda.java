/*
 * Calls LoadingDots.Dots again with the captured LoadingIndicatorState, modifier and count
 * whenever invoked with a composer. The second invoke argument is not read.
 */
package app.layout2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class IndexLambda implements Function2 {
    public final LoadingIndicatorState state;
    public final l_2 modifier;
    public final int count;
    public final int changed;
    public final int defaults;

    public IndexLambda(LoadingIndicatorState state, l_2 modifier, int count, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int flags = l1_2.a(changed | 1);
        // changed gets bit 0 set before l1_2.a, while defaults is passed through exactly as given
        // to the constructor.
        LoadingDots.Dots(this.state, modifier, this.count, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
