/*
 * Function0 that sends LoginEvent.EmailFieldChanged with an empty string to the stored Function1
 * and returns Unit; PasswordFieldLambda remembers it as its ClickableIcon callback.
 */
package app.login;

import com.melvotec.consumer.feature.login.presentation.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginErrorLambda implements Function0 {
    public final Function1 onError;

    public LoginErrorLambda(Function1 function1) {
        this.onError = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onError;
        // A new event object is built on every invoke.
        LoginEvent.EmailFieldChanged emailFieldChanged = new LoginEvent.EmailFieldChanged("");
        function1.invoke(emailFieldChanged);
        return Unit.INSTANCE;
    }
}
