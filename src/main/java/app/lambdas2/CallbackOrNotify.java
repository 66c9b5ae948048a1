/*
 * Holds two no-argument callbacks chosen by mode: mode 0 passes the exit-dialog replace-items
 * action to the target Function1 and returns Unit, while any other mode treats target as a String
 * and returns the companion f result for it.
 */
package app.lambdas2;

import com.braze.push.BrazeFirebaseMessagingService;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackOrNotify implements Function0 {
    public final int mode;
    public final Object target;

    public CallbackOrNotify(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.target).invoke(SubstitutesAction.OnExitDialogReplaceItems.INSTANCE);
                return Unit.INSTANCE;
            default:
                return BrazeFirebaseMessagingService.Companion.f((String) this.target);
        }
    }
}
