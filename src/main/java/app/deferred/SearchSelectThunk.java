/*
 * Defers either a static call on a stored String or sending ProductRequested to a stored
 * SearchFragment's view model, depending on the selector.
 */
package app.deferred;

import app.core.r_2;

import com.melvotec.consumer.feature.search.SearchEvent;
import com.melvotec.consumer.feature.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchSelectThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public SearchSelectThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return r_2.h((String) this.argument);
            // The view model is fetched from the fragment on each invoke. Unit is returned because
            // only the event's side effect matters.
            default:
                ((SearchFragment) this.argument).getViewModel().onEvent(SearchEvent.ProductRequested.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
