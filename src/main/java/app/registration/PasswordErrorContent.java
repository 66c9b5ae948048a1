/*
 * A Function2 that decides what follows the password field's error text. When StringsKt.K returns
 * true for passwordField.errorMessage, it opens and closes an empty group. Otherwise it draws a
 * ClickableIcon whose action is a ProductFragmentNavigation built from onRetry with kind 1. That
 * action is stored in the composer and rebuilt only when M reports onRetry changed or nothing is
 * stored yet.
 */
package app.registration;

import app.feed.ui.ProductFragmentNavigation;

import app.textfield.TextFieldComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PasswordErrorContent implements Function2 {
    public final RegistrationViewState formState;
    public final Function1 onRetry;

    public PasswordErrorContent(RegistrationViewState registrationViewState, Function1 function1) {
        this.formState = registrationViewState;
        this.onRetry = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int flags = (Integer) obj2;
        if (!composer.q(flags & 1, (flags & 3) != 2)) {
            composer.F();
        } else if (StringsKt.K(this.formState.passwordField.errorMessage)) {
            // Each branch pairs N, using its own constant key, with a closing H; keep each pair
            // balanced when editing a branch.
            composer.N(-293658389);
            composer.H();
        } else {
            composer.N(-293743918);
            Function1 function1 = this.onRetry;
            boolean changed = composer.M(function1);
            Object rememberedValue = composer.y();
            if (changed || rememberedValue == h0.q_2.a_2.a) {
                rememberedValue = new ProductFragmentNavigation(function1, 1);
                composer.r(rememberedValue);
            }
            // The first argument is null and the trailing 0 and 1 are fixed flags; only the cached
            // action changes between passes.
            TextFieldComponents.ClickableIcon(null, (Function0) rememberedValue, composer, 0, 1);
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
