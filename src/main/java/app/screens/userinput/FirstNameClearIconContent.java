/*
 * Trailing-icon content for the first-name field. When the state's firstName is non-empty it shows
 * a clickable icon tagged firstNameNameTextFieldClearIcon; otherwise it shows nothing. The click
 * callback wraps $onClear and is kept in the composer, so it is rebuilt only when $onClear
 * changes.
 */
package app.screens.userinput;

import app.deferred.BannerThunk;

import app.compose.foundation.TestTagModifier;

import app.textfield.TextFieldComponents;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FirstNameClearIconContent implements Function2 {
    public final Function1 $onClear;
    public final UserUpdateNameViewState $state;

    public FirstNameClearIconContent(UserUpdateNameViewState userUpdateNameViewState, Function1 function1) {
        this.$state = userUpdateNameViewState;
        this.$onClear = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low-bit test on the int argument; when it fails, only F runs.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            if (this.$state.firstName.length() > 0) {
                // Each branch pairs N with H under its own key.
                composer.N(1350263658);
                v0.l_2 testTag = TestTagModifier.testTag(v0.l_2.a_2.a, "firstNameNameTextFieldClearIcon");
                Function1 function1 = this.$onClear;
                boolean changed = composer.M(function1);
                Object cached = composer.y();
                // A new BannerThunk is created and stored through r when M reports a change or y
                // returns the q_2.a_2.a marker; otherwise the value returned by y is reused.
                if (changed || cached == q_2.a_2.a) {
                    cached = new BannerThunk(function1, 1);
                    composer.r(cached);
                }
                TextFieldComponents.ClickableIcon(testTag, (Function0) cached, composer, 0, 0);
                composer.H();
            } else {
                composer.N(1350479883);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
