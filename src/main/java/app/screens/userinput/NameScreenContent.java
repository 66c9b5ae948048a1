/*
 * Re-invokes UserUpdateNameContent with the captured state, modifier and value-change callback,
 * forwarding the composer it receives.
 */
package app.screens.userinput;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.userupdatename.UserUpdateNameScreenKt;

public final class NameScreenContent implements Function2 {
    public final int $$changed;
    public final v0.l_2 $modifier;
    public final Function1 $onValueChange;
    public final UserUpdateNameViewState $state;

    public NameScreenContent(UserUpdateNameViewState userUpdateNameViewState, v0.l_2 modifier, Function1 function1, int i) {
        this.$state = userUpdateNameViewState;
        this.$modifier = modifier;
        this.$onValueChange = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before l1_2.a, so a $$changed of 6 becomes 7. The boxed int argument
        // is unboxed but otherwise ignored.
        int changed = l1_2.a(this.$$changed | 1);
        UserUpdateNameScreenKt.UserUpdateNameContent(this.$state, this.$modifier, this.$onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}
