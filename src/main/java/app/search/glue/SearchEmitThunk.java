/*
 * Emits a recent-search delete event: it reads the query from its source, wraps it in
 * OnRecentSearchDeleteClicked and passes the event to the callback.
 */
package app.search.glue;

import app.layout.ButtonStyleHost;

import com.melvotec.consumer.feature.search.SearchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchEmitThunk implements Function0 {

    public final Function1 callback;
    public final ButtonStyleHost source;

    public SearchEmitThunk(ButtonStyleHost source, Function1 callback) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // The source is typed as ButtonStyleHost but must be a RecentSearchesItem, or this cast
        // throws ClassCastException.
        String query = ((RecentSearchesItem) source).query;
        SearchEvent event = new SearchEvent.OnRecentSearchDeleteClicked(query);
        callback.invoke(event);
        return Unit.INSTANCE;
    }
}
