/*
 * Calls the fragment's Screen method again on the composer it is given, then returns Unit.
 */
package ageverification;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenUpdateLambda implements Function2 {
    public final AgeVerificationDialogFragment screen;

    /**
     * The changed argument is not stored.
     */
    public ScreenUpdateLambda(AgeVerificationDialogFragment screen, int changed) {
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // The constant 1 is always passed to l1_2.a, whatever value of changed comes in.
        int updatedFlags = l1_2.a(1);
        AgeVerificationDialogFragment fragment = this.screen;
        fragment.Screen(composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
