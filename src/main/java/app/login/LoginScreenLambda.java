/*
 * Function2 that draws the login screen. If q accepts the bits of its Integer argument,
 * LoginScreen receives the activity's view model, a null l_2 value and 0; otherwise only F is
 * called.
 */
package app.login;

import com.melvotec.consumer.feature.login.presentation.LoginActivity;
import com.melvotec.consumer.feature.login.presentation.LoginScreenKt;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginScreenLambda implements Function2 {
    public final LoginActivity activity;

    public LoginScreenLambda(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int flags = LoginActivity.INITIAL_FLAGS;
        // An Integer of 2 gives q 0 and false; 3 gives 1 and true.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            LoginScreenKt.LoginScreen(this.activity.getViewModel(), null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
