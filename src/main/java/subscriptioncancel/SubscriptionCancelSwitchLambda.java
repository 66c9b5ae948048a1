/*
 * One Function2 class serving two composable callbacks, chosen by kind, which each constructor
 * fixes. Kind 0 holds a subscription-cancel view state and a modifier, and re-invokes
 * SubscriptionNotice. Kind 1 holds an order view state and a one-argument callback, and shows a
 * notification reminder dialog. That dialog's action and dismiss callbacks both wrap the same
 * callback. target and arg are stored as Object and cast back in invoke, so their real types
 * depend on kind.
 */
package subscriptioncancel;

import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionLandingKt;

import app.orders.ui.MapActionCallback;
import app.orders.ui.MapDismissCallback;
import app.orders.ui.OrderViewState;
import app.ui.compose.NotificationReminderContent;
import app.ui.compose.NotificationReminderDialogState;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionCancelSwitchLambda implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1. invoke treats any value other than 0 as the order
     * case.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    // Case 0 constructor
    public SubscriptionCancelSwitchLambda(SubscriptionCancelViewState target, Modifier arg, int ignored) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
    }

    // Case 1 constructor
    public SubscriptionCancelSwitchLambda(OrderViewState target, Function1 arg) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                SubscriptionCancelViewState owner = (SubscriptionCancelViewState) target;
                Modifier composition = (Modifier) arg;
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                // The flags are l1_2.a(9) on every call. changed is only cast, which throws unless
                // it is an Integer.
                int changedFlags = l1_2.a(9);
                CancelSubscriptionLandingKt.SubscriptionNotice(
                        owner, composition, composer1, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                OrderViewState orderState = (OrderViewState) target;
                Function1 callback = (Function1) arg;
                Composer composer1 = (Composer) composer;
                int intValue = (Integer) changed;
                // q receives bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed 3 gives (1, true), and changed 2 gives (0, false), which leads
                // to F.
                if (composer1.q(intValue & 1, (intValue & 3) != 2)) {
                    NotificationReminderDialogState dialogState = orderState.notificationReminderDialogState;
                    // A new MapActionCallback is built and handed to r only when M returns true
                    // for the callback or y returned Composer.Companion.a. Otherwise the object y
                    // returned is reused.
                    boolean changedCallback = composer1.M(callback);
                    Object callbackValue = composer1.y();
                    Composer.Companion.a empty = Composer.Companion.a;
                    if (changedCallback || callbackValue == empty) {
                        callbackValue = new MapActionCallback(callback);
                        composer1.r(callbackValue);
                    }
                    Function0 actionCallback = (Function0) callbackValue;

                    // Repeats the same check with its own M and y calls for the dismiss wrapper.
                    // The action and dismiss callbacks are therefore obtained separately, though
                    // both wrap the same callback.
                    changedCallback = composer1.M(callback);
                    callbackValue = composer1.y();
                    if (changedCallback || callbackValue == empty) {
                        callbackValue = new MapDismissCallback(callback);
                        composer1.r(callbackValue);
                    }
                    Function0 dismissCallback = (Function0) callbackValue;

                    // The dialog gets the order state's notificationReminderDialogState, the two
                    // wrappers in action-then-dismiss order, and flags 0.
                    NotificationReminderContent.ReminderDialog(
                            dialogState, actionCallback, dismissCallback, composer1, 0);
                } else {
                    composer1.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
