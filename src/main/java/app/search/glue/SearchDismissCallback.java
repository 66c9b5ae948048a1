/*
 * Function1 that ignores its string argument and runs the stored SearchEmitThunk, so any call
 * emits that thunk's recent-search delete event.
 */
package app.search.glue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchDismissCallback implements Function1 {

    public final SearchEmitThunk action;

    public SearchDismissCallback(SearchEmitThunk action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object query) {
        String q = (String) query;
        action.invoke();
        return Unit.INSTANCE;
    }
}
