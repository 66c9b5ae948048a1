/*
 * Emits the empty-result button event: when the owner has a button, its url goes into
 * OnEmptySearchResultButtonClicked, which is passed to the callback.
 */
package app.search.glue;

import app.search2.ExternalUrlButton;

import com.melvotec.consumer.feature.search.SearchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchResultEmitter implements Function0 {

    public final EmptyResultItem owner;
    public final Function1 callback;

    public SearchResultEmitter(EmptyResultItem owner, Function1 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        ExternalUrlButton button = owner.button;
        // With no button nothing is sent and Unit is still returned, so callers need not check for
        // a button before invoking.
        if (button != null) {
            SearchEvent event = new SearchEvent.OnEmptySearchResultButtonClicked(button.url);
            callback.invoke(event);
        }
        return Unit.INSTANCE;
    }
}
