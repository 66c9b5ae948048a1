/*
 * Kind 0 returns the HomeViewState's state field. Any other kind treats the source as a
 * one-argument function, sends it the RefinementEvent.PrivacyPolicyClick singleton, and returns
 * Unit.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final Object source;

    public ValueProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ((HomeViewState) source).state;
            default:
                ((Function1) source).invoke(
                        com.melvotec.consumer.feature.address.refinement.presentation.RefinementEvent.PrivacyPolicyClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
