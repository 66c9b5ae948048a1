/*
 * Calls AddressSearchFieldKt.addressSearchField again with the stored query text and query-change
 * callback, using the given composer and l1_2.a(1) as the flags.
 */
package address.search.compose;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchSuggestionLambda implements Function2 {
    /**
     * Final, so each call renders the query that was held when this instance was built.
     */
    public final String query;
    public final Function1 onQueryChange;

    public SearchSuggestionLambda(String query, Function1 onQueryChange, int changed) {
        this.query = query;
        this.onQueryChange = onQueryChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        AddressSearchFieldKt.addressSearchField(this.query, this.onQueryChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
