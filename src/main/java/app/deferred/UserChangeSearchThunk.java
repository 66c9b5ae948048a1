/*
 * Defers either a static call on a stored BrazeUserChangeEvent or sending
 * AddressAlertSelectAddress to a stored SearchFragment's view model.
 */
package app.deferred;

import app.core.r_2;

import com.braze.events.BrazeUserChangeEvent;
import com.melvotec.consumer.feature.search.SearchEvent;
import com.melvotec.consumer.feature.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserChangeSearchThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public UserChangeSearchThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 needs a BrazeUserChangeEvent and every other value a SearchFragment; a wrong
        // type throws ClassCastException on invoke.
        switch (this.selector) {
            case 0:
                return r_2.a((BrazeUserChangeEvent) this.argument);
            // The view model is looked up when the thunk runs, and Unit is returned because the
            // event is sent only for its effect.
            default:
                ((SearchFragment) this.argument).getViewModel().onEvent(SearchEvent.AddressAlertSelectAddress.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
