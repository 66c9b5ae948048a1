/*
 * Two-argument function object that shows a clickable icon only while the held text is non-empty.
 * When the flag check passes and the text is non-empty, it builds or reuses a ClearTextAction
 * remembered in the composer and hands it to TextFieldComponents.ClickableIcon. With empty text it
 * only makes the N and H calls under another key. When the check fails it calls composer.F()
 * instead.
 */
package app.ui.callbacks2;

import A0.r_2;

import app.textfield.TextFieldComponents;

import h0.D0_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalTextLambda implements Function2 {
    public final D0_2 textState;
    public final Function1 onValueChange;
    public final r_2 focus;

    public ConditionalTextLambda(r_2 focus, D0_2 textState, Function1 onValueChange) {
        this.textState = textState;
        this.onValueChange = onValueChange;
        this.focus = focus;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int intValue = (Integer) o1;
        // The second argument holds int flags, and the second value given to q is false only when
        // the low two bits equal 2. For example, flags 2 gives false and flags 3 gives true.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            D0_2 state = this.textState;
            if (((String) state.getValue()).length() > 0) {
                composer.N(1311972307);
                // The change checks are combined with non-short-circuit |, so M, M and A run for
                // state, callback and focus on every call, even after one of them reports a
                // change.
                boolean changed = composer.M(state);
                Function1 callback = this.onValueChange;
                boolean changed1 = composer.M(callback) | changed;
                r_2 focus = this.focus;
                boolean changed2 = composer.A(focus) | changed1;
                Object rememberedValue = composer.y();
                // A new ClearTextAction is built and stored with r when any input changed or the
                // remembered value is the constant q_2.a_2.a. Otherwise the stored action is
                // reused.
                if (changed2 || rememberedValue == q_2.a_2.a) {
                    rememberedValue = new ClearTextAction(focus, state, callback);
                    composer.r(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                TextFieldComponents.ClickableIcon(null, onClick, composer, 0, 1);
                composer.H();
            } else {
                composer.N(1312133755);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
