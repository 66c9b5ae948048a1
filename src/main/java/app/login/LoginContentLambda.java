/*
 * Function2 that renders LoginScreen with the stored LoginViewModel and l_2 value, the q_2
 * argument and the int from l1_2.a(1). The Integer argument is unboxed but not used, so each
 * invoke renders, and the constructor's int is not kept.
 */
package app.login;

import com.melvotec.consumer.feature.login.presentation.LoginScreenKt;
import com.melvotec.consumer.feature.login.presentation.LoginViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class LoginContentLambda implements Function2 {
    public final LoginViewModel screenModel;
    public final l_2 uiState;

    public LoginContentLambda(LoginViewModel loginViewModel, l_2 modifier2, int i) {
        this.screenModel = loginViewModel;
        this.uiState = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int i = l1_2.a(1);
        LoginScreenKt.LoginScreen(this.screenModel, this.uiState, composer, i);
        return Unit.INSTANCE;
    }
}
