/*
 * Calls AddressSearchScreenKt.AddressLabels again with the captured HintState and the given
 * composer, passing l1_2.a(1) as the flags whatever the second argument holds.
 */
package address.search.compose;

import addresssearch.ui.HintState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchHeaderLambda implements Function2 {
    public final HintState hintState;

    public SearchHeaderLambda(HintState hintState, int changed) {
        // Final, so each call renders the same hint state object.
        this.hintState = hintState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        AddressSearchScreenKt.AddressLabels(this.hintState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
