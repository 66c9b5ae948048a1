/*
 * Runs one of three deferred actions picked by a selector fixed at construction, casting the
 * stored argument to the type that branch needs.
 */
package app.deferred;

import app.core.r_2;

import com.braze.models.Banner;
import com.melvotec.consumer.feature.search.SearchEvent;
import com.melvotec.consumer.feature.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.fee.OrderDetailEvent;

public final class BannerSearchThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public BannerSearchThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 expects a Banner, 1 a SearchFragment, and any other value a Function1. A
        // mismatched argument throws ClassCastException at invoke, not at construction.
        switch (this.selector) {
            case 0:
                return r_2.b((Banner) this.argument);
            // The fragment's view model is looked up when the thunk runs, then sent NewSearch. The
            // branch returns Unit because it exists only for that side effect.
            case 1:
                ((SearchFragment) this.argument).getViewModel().onEvent(SearchEvent.NewSearch.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.argument).invoke(OrderDetailEvent.OnBrowseProductsClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
