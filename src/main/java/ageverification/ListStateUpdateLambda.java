/*
 * Calls AgeVerificationDialogFragment.TobaccoContent again for the stored tobacco state on the
 * composer it is given, then returns Unit.
 */
package ageverification;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListStateUpdateLambda implements Function2 {
    public final AgeVerificationDialogFragment screen;
    public final AgeVerificationUIState.TobaccoAgeVerification state;
    public final int flags;

    public ListStateUpdateLambda(AgeVerificationDialogFragment screen, AgeVerificationUIState.TobaccoAgeVerification state, int flags) {
        this.screen = screen;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags before passing them to l1_2.a, so for example flags 4
        // become 5. The incoming changed value is read and dropped.
        int updatedFlags = l1_2.a(this.flags | 1);
        AgeVerificationDialogFragment fragment = this.screen;
        fragment.TobaccoContent(this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
