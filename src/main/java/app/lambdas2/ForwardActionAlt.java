/*
 * Follows the same two-mode pattern with other events: mode 0 reports that the exit dialog was
 * dismissed and any other mode reports a privacy-policy click. Both go to onAction, which must
 * accept that mode's event type, and both return Unit.
 */
package app.lambdas2;

import app.soldavik.ui.SoldaVikViewEvent;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardActionAlt implements Function0 {
    public final int mode;
    public final Function1 onAction;

    public ForwardActionAlt(Function1 function1, int i) {
        this.mode = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onAction.invoke(SubstitutesAction.OnExitDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            default:
                SoldaVikViewEvent it = SoldaVikViewEvent.PrivacyPolicyClick.INSTANCE;
                this.onAction.invoke(it);
                return Unit.INSTANCE;
        }
    }
}
