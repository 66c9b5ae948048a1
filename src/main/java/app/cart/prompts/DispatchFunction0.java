/*
 * Two-way callback: selector 0 runs a wrapped Function0 and returns Unit, and every other selector
 * dispatches OnOrderHistoryClicked to the captured AccountViewModel.
 */
package app.cart.prompts;

import account.ui.AccountViewModel;
import account.ui.OnOrderHistoryClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0<Object> {
    // Selects which action runs on the captured value
    public final int selector;
    /**
     * Must be a Function0 when the selector is 0 and an AccountViewModel otherwise, or invoke
     * throws ClassCastException.
     */
    public final Object target;

    public DispatchFunction0(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        if (i == 0) {
            ((Function0) this.target).invoke();
            Unit unit = Unit.INSTANCE;
            return unit;
        } else {
            ((AccountViewModel) this.target).dispatch(OnOrderHistoryClicked.INSTANCE);
            // There is no check for 1, so selectors 1, 2 and -5 all end here after the dispatch.
            return Unit.INSTANCE;
        }
    }
}
