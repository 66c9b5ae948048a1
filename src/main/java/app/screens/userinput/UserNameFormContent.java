/*
 * Re-invokes UserUpdateNameScreen with the captured view model and modifier, forwarding the
 * composer it receives.
 */
package app.screens.userinput;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.userupdatename.UpdateNameViewModel;
import com.melvotec.consumer.feature.userupdatename.UserUpdateNameScreenKt;

public final class UserNameFormContent implements Function2 {
    public final v0.l_2 $modifier;
    /**
     * Holds the view model itself, not a view state.
     */
    public final UpdateNameViewModel $state;

    public UserNameFormContent(UpdateNameViewModel updateNameViewModel, v0.l_2 modifier, int i) {
        this.$state = updateNameViewModel;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // No captured flags are kept, so l1_2.a receives the constant 1.
        int changed = l1_2.a(1);
        UserUpdateNameScreenKt.UserUpdateNameScreen(this.$state, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
