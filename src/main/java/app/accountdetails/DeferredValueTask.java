/*
 * Selects one of three deferred actions by kind: kind 0 calls setValue(null) on a D0_2 payload,
 * kind 1 forwards OnCookieManagementClicked to an AccountViewModel, and any other kind calls
 * BrazeUser.T with a String and returns its result.
 */
package app.accountdetails;

import account.ui.AccountViewModel;
import account.ui.OnCookieManagementClicked;

import com.braze.BrazeUser;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredValueTask implements Function0 {

    public final int kind;

    public final Object payload;

    public DeferredValueTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // A null payload passes the cast, so kind 0 or 1 with null throws NullPointerException on
        // the method call that follows.
        switch (kind) {
            case 0: {
                final D0_2 state = (D0_2) payload;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                final AccountViewModel viewModel = (AccountViewModel) payload;
                final OnCookieManagementClicked update = OnCookieManagementClicked.instance;
                viewModel.onEvent(update);
                return Unit.INSTANCE;
            }
            default: {
                final String input = (String) payload;
                final Object result = BrazeUser.T(input);
                return result;
            }
        }
    }

}
