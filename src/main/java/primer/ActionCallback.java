/*
 * A zero-argument callback that dispatches on a stored branch. Branch 0 runs a PrimerButtonState's
 * onClick handler, and any other value sends ForgotPasswordClicked to a stored LoginEvent handler.
 * Both paths return Unit.
 */
package primer;

import com.melvotec.consumer.feature.login.presentation.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final int branch;
    public final Object target;

    /**
     * Target must be PrimerButtonState when branch is 0, otherwise a Function1 taking LoginEvent.
     */
    public ActionCallback(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target is cast only here, so a target of the wrong type throws ClassCastException
        // when invoked, not at construction.
        switch (this.branch) {
            case 0:
                ((PrimerButtonState) this.target).getOnClick().invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(LoginEvent.ForgotPasswordClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
