/*
 * Wraps one captured value as a no-argument callback whose action is picked by the selector.
 * Selector 0 runs a wrapped Function0, selector 1 dispatches an invite-friends event to an
 * AccountViewModel, and any other value passes a NotificationSubscriptionType to BrazeUser.l.
 * TwoButtonSectionContent uses selector 0 for its edit action.
 */
package app.cart.prompts;

import account.ui.AccountViewModel;
import account.ui.OnInviteFriendsClicked;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction0 implements Function0<Object> {
    // Selects which action runs on the captured value
    public final int selector;
    /**
     * Its runtime type must match the selector, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ActionFunction0(Object obj, int i) {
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
            // Reached for every selector other than 0 and 1, such as 2 or -1, and returns that
            // call's result instead of Unit.
            return BrazeUser.l((NotificationSubscriptionType) this.target);
        }

        ((AccountViewModel) this.target).dispatch(OnInviteFriendsClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
