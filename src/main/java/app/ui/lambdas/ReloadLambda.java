/*
 * Holds no state, so one instance can serve any number of calls, each forwarding its composer to
 * LoadingIndicator.
 */
package app.ui.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Invokes LoadingIndicator again (no captures).
 */
public final class ReloadLambda implements Function2 {

    @Override
    public final Object invoke(Object o, Object o2) {
        q_2 composer = (q_2) o;
        ((Integer) o2).getClass();

        // Flags come from l1_2.a(1) regardless of o2.
        int j = l1_2.a(1);
        OrderHistoryScreensKt.LoadingIndicator(composer, j);
        return Unit.INSTANCE;
    }
}
