/*
 * Calls AddressSearchScreensKt.addressSearchScreen again with the stored view state and event
 * callback, passing the composer from the first argument and l1_2.a(1) as the flags.
 */
package address.search.compose;

import addresssearch.ui.AddressSearchViewState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultsLambda implements Function2 {
    /**
     * Final, so every call passes the same state object and the same callback.
     */
    public final AddressSearchViewState state;
    public final Function1 onEvent;

    public SearchResultsLambda(AddressSearchViewState state, Function1 onEvent, int changed) {
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        AddressSearchScreensKt.addressSearchScreen(this.state, this.onEvent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
