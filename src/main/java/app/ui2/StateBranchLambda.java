/*
 * Chooses between the address placeholder and the address content depending on state.isLoading.
 * Each is drawn with flags 0 and the given composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateBranchLambda implements Function2 {
    public final AddressDetailsState state;
    public final Function0 onClick;

    public StateBranchLambda(AddressDetailsState state, Function0 onClick) {
        this.state = state;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int changed2 = (Integer) changed;
        // When composer2.q returns false, neither branch runs and composer2.F is called instead.
        if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
            if (this.state.isLoading) {
                // Each branch opens with composer2.N using its own constant and closes with
                // composer2.H. Keep these pairs balanced and the constants distinct when editing
                // either branch.
                composer2.N(741897669);
                AddressDetailsKt.AddressDetailsPlaceholder(composer2, 0);
                composer2.H();
            } else {
                composer2.N(741941503);
                AddressDetailsKt.AddressDetailsContent(this.state, this.onClick, composer2, 0);
                composer2.H();
            }
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
