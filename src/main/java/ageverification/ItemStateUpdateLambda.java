/*
 * Calls AgeVerificationDialogFragment.AlcoholContent again for the stored alcohol state on the
 * composer it is given, then returns Unit.
 */
package ageverification;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemStateUpdateLambda implements Function2 {
    public final AgeVerificationDialogFragment screen;
    public final AgeVerificationUIState.AlcoholAgeVerification state;
    public final int flags;

    public ItemStateUpdateLambda(AgeVerificationDialogFragment screen, AgeVerificationUIState.AlcoholAgeVerification state, int flags) {
        this.screen = screen;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags before passing them to l1_2.a, so for example flags 6
        // become 7. The incoming changed value is read and dropped.
        int updatedFlags = l1_2.a(this.flags | 1);
        AgeVerificationDialogFragment fragment = this.screen;
        fragment.AlcoholContent(this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
