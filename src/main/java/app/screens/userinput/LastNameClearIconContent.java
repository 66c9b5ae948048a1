/*
 * Trailing-icon content for the last-name field. When the state's lastName is non-empty it shows a
 * clickable icon tagged lastNameTextFieldClearIcon; otherwise it shows nothing. The click callback
 * wraps $onClear in a FragmentActionThunk that is stored in the composer and reused until $onClear
 * changes.
 */
package app.screens.userinput;

import app.inject.FragmentActionThunk;

import app.compose.foundation.TestTagModifier;

import app.textfield.TextFieldComponents;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LastNameClearIconContent implements Function2 {
    public final Function1 $onClear;
    public final UserUpdateNameViewState $state;

    public LastNameClearIconContent(UserUpdateNameViewState userUpdateNameViewState, Function1 function1) {
        this.$state = userUpdateNameViewState;
        this.$onClear = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Same bit test as the other content callbacks; a failing test leads only to F.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            if (this.$state.lastName.length() > 0) {
                // Both branches pair N with H under distinct keys.
                composer.N(1653515527);
                v0.l_2 testTag = TestTagModifier.testTag(v0.l_2.a_2.a, "lastNameTextFieldClearIcon");
                Function1 function1 = this.$onClear;
                boolean changed = composer.M(function1);
                Object cached = composer.y();
                // The thunk is rebuilt and stored through r when M reports a change or y returns
                // q_2.a_2.a; otherwise the value from y is reused.
                if (changed || cached == q_2.a_2.a) {
                    cached = new FragmentActionThunk(function1, 1);
                    composer.r(cached);
                }
                TextFieldComponents.ClickableIcon(testTag, (Function0) cached, composer, 0, 0);
                composer.H();
            } else {
                composer.N(1653725986);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
