/*
 * Selects one of three deferred actions by kind: kind 0 sends the Back event to a callback, kind 1
 * forwards OnGiveFeedbackClicked to an AccountViewModel, and any other kind calls BrazeUser.m with
 * a String payload and returns its result. The payload must have the type its kind expects,
 * otherwise the cast throws ClassCastException.
 */
package app.accountdetails;

import account.ui.AccountViewModel;
import account.ui.OnGiveFeedbackClicked;

import com.braze.BrazeUser;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredNavTask implements Function0 {

    public final int kind;

    public final Object payload;

    public DeferredNavTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final Function1 callback = (Function1) payload;
                final Object event = AccountDetailsEvent.Back.INSTANCE;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                final AccountViewModel viewModel = (AccountViewModel) payload;
                final OnGiveFeedbackClicked update = OnGiveFeedbackClicked.INSTANCE;
                viewModel.onEvent(update);
                return Unit.INSTANCE;
            }
            // Kinds such as 2, 7 or -1 all reach this branch; only 0 and 1 have their own cases.
            default: {
                final String tag = (String) payload;
                final Object result = BrazeUser.m(tag);
                return result;
            }
        }
    }

}
