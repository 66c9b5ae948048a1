/*
 * Holds an offer dialog's data, modifier and three callbacks so that OfferDialogKt.OfferDialog can
 * be called again later with the same values. invoke treats its first argument as the Composer,
 * forwards the captured fields in constructor order, and returns Unit.
 */
package app.ui.dialogs;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ads.OfferData;

import ui2.Modifier;

// Re-runs OfferDialog with the captured arguments.
public final class DialogLambdaA implements Function2 {
    public final OfferData offerData;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * paramChanged is accepted but not stored, so it has no effect on later calls.
     */
    public DialogLambdaA(
            OfferData paramOfferData,
            Modifier paramModifier,
            Function1 paramOnSelect,
            Function0 paramOnConfirm,
            Function0 paramOnDismiss,
            int paramChanged) {
        offerData = paramOfferData;
        modifier = paramModifier;
        onSelect = paramOnSelect;
        onConfirm = paramOnConfirm;
        onDismiss = paramOnDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming int is only cast and never read, and the flags passed on come from the
        // constant 1.
        int updatedFlags = ChangedFlags.updateChangedFlags(1);
        OfferDialogKt.OfferDialog(offerData, modifier, this.onSelect, onConfirm, onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
