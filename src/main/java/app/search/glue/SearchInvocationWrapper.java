/*
 * Adapts SearchSuggestions to a two-argument composable lambda. It holds the view state,
 * impression listener, callback and modifier that SearchSuggestions needs, and passes them on with
 * the given composer and ChangedFlags.update(1). The incoming flags are ignored.
 */
package app.search.glue;

import app.preload.ImpressionScrollListener;
import app.search.SearchViewState;

import h0.ChangedFlags;
import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.Modifier2;

public final class SearchInvocationWrapper implements Function2 {

    public final SearchViewState source;
    public final ImpressionScrollListener store;
    public final Function1 callback;
    public final Modifier2 state;

    /**
     * The trailing int is accepted but not stored.
     */
    public SearchInvocationWrapper(SearchViewState source, ImpressionScrollListener store, Function1 callback, Modifier2 state, int discarded) {
        this.source = source;
        this.store = store;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Flag value 1 forces the wrapped call to recompose.
        int changed = ChangedFlags.update(1);
        SearchSuggestionsKt.SearchSuggestions(source, store, callback, state, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
