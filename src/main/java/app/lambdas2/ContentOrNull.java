/*
 * Holds two callbacks chosen by mode: mode 0 forwards the exit-dialog remove-and-checkout action
 * to the target Function1 and returns Unit, and other modes evaluate a config snapshot to a
 * Boolean.
 */
package app.lambdas2;

import app.deferred.BrazeDispatchCall;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import textfield.ConfigSnapshot;

public final class ContentOrNull implements Function0 {
    public final int mode;
    public final Object target;

    public ContentOrNull(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.target).invoke(SubstitutesAction.OnExitDialogRemoveAndCheckout.INSTANCE);
                return Unit.INSTANCE;
            default:
                ConfigSnapshot configCall = (ConfigSnapshot) this.target;
                // A null snapshot yields FALSE; otherwise a BrazeDispatchCall built with mode 1 is
                // invoked and its result is cast to Boolean, so it must return one.
                if (configCall != null) {
                    return Boolean.valueOf(((Boolean) new BrazeDispatchCall(configCall, 1).invoke()).booleanValue());
                }
                return Boolean.FALSE;
        }
    }
}
