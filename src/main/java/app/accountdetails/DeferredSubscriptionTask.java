/*
 * Selects one of three deferred actions by kind: kind 0 sends the CustomerSupportContactClick
 * event to a callback, kind 1 forwards OnDebugItemClicked to an AccountViewModel, and any other
 * kind calls BrazeUser.V with a NotificationSubscriptionType and returns its result. A payload of
 * the wrong type for its kind makes the cast throw ClassCastException.
 */
package app.accountdetails;

import account.ui.AccountViewModel;
import account.ui.OnDebugItemClicked;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredSubscriptionTask implements Function0 {

    public final int kind;

    public final Object payload;

    public DeferredSubscriptionTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final Function1 callback = (Function1) payload;
                final Object event = AccountDetailsEvent.CustomerSupportContactClick.INSTANCE;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            // Kind 1 behaves exactly like kind 1 of DeferredActionTask, sending the same
            // OnDebugItemClicked instance to the view model.
            case 1: {
                final AccountViewModel viewModel = (AccountViewModel) payload;
                final OnDebugItemClicked update = OnDebugItemClicked.instance;
                viewModel.onEvent(update);
                return Unit.INSTANCE;
            }
            default: {
                final NotificationSubscriptionType type = (NotificationSubscriptionType) payload;
                final Object result = BrazeUser.V(type);
                return result;
            }
        }
    }

}
