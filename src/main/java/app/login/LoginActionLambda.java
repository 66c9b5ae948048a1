/*
 * Function0 that forwards LoginEvent.SignUpButtonClicked to the Function1 given at construction
 * and returns Unit; every invoke sends the same singleton event instance.
 */
package app.login;

import com.melvotec.consumer.feature.login.presentation.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginActionLambda implements Function0 {
    public final Function1 onAction;

    public LoginActionLambda(Function1 function1) {
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(LoginEvent.SignUpButtonClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
