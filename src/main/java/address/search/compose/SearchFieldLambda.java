/*
 * Calls AddressSearchScreenKt.searchContent again with the captured view state and event callback,
 * using the composer passed as the first argument. The flags come from l1_2.a(1) on each call, not
 * from the second argument.
 */
package address.search.compose;

import addresssearch.ui.AddressSearchViewState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldLambda implements Function2 {
    public final AddressSearchViewState state;
    public final Function1 onEvent;

    public SearchFieldLambda(AddressSearchViewState state, Function1 onEvent, int changed) {
        // The state and onEvent captured here are reused on every call, so a newer state needs a
        // new instance.
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        AddressSearchScreenKt.searchContent(this.state, this.onEvent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
