/*
 * Function2 for the password field's icon slot. When q accepts the bits of its Integer argument
 * and StringsKt.K is false for the form text, it shows a ClickableIcon whose callback is a
 * LoginErrorLambda wrapping onChange. When K is true, it draws nothing. Each branch brackets its
 * work with N and H under its own key.
 */
package app.login;

import com.melvotec.consumer.feature.login.presentation.LoginFormState;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.textfield.TextFieldComponents;

public final class PasswordFieldLambda implements Function2 {
    public final LoginFormState state;
    public final Function1 onChange;

    public PasswordFieldLambda(LoginFormState loginFormState, Function1 function1) {
        this.state = loginFormState;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            if (!StringsKt.K(this.state.text)) {
                composer.N(-1312976552);
                Function1 function1 = this.onChange;
                boolean changed = composer.M(function1);
                Object rememberedValue = composer.y();
                // The stored lambda is rebuilt and saved through r only when M reports that
                // onChange changed or y returns the q_2.a_2.a marker; otherwise the value y
                // returned is reused.
                if (changed || rememberedValue == q_2.a_2.a) {
                    rememberedValue = new LoginErrorLambda(function1);
                    composer.r(rememberedValue);
                }
                TextFieldComponents.ClickableIcon(null, (Function0) rememberedValue, composer, 0, 1);
                composer.H();
            } else {
                composer.N(-1312855466);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
