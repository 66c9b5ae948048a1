/*
 * A selector-driven callback with the same shape as ActionFunction0 but different actions.
 * Selector 0 runs a wrapped Function0, selector 1 dispatches OnVerifyEmailClicked to an
 * AccountViewModel, and any other value passes a Context to BrowseAllHelpTopicsComponentKt.e.
 * TwoButtonSectionContent uses selector 0 for its remove action.
 */
package app.cart.prompts;

import account.ui.AccountViewModel;
import account.ui.OnVerifyEmailClicked;

import android.content.Context;

import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextFunction0 implements Function0<Object> {
    // Selects which action runs on the captured value
    public final int selector;
    /**
     * Cast in invoke to a Function0, an AccountViewModel or a Context, according to the selector;
     * a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public ContextFunction0(Object obj, int i) {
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
        } else if (i != 1) {
            // Reached for every selector except 0 and 1; the call's result is returned as is.
            return BrowseAllHelpTopicsComponentKt.e((Context) this.target);
        } else {
            ((AccountViewModel) this.target).dispatch(OnVerifyEmailClicked.INSTANCE);
            return Unit.INSTANCE;
        }
    }
}
