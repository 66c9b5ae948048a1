/*
 * Captures an offer, a modifier, four callbacks and an enabled flag so that
 * DialogWithCancelKt.DialogWithCancel can be run again with the same values. Each invoke casts its
 * first argument to Composer, only checks that the second is an Integer, and returns Unit after
 * the call.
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

// Re-runs DialogWithCancel with the captured arguments.
public final class DialogLambdaC implements Function2 {

    public final OfferData offerData;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onCancel;
    public final boolean enabled;

    /**
     * paramChanged is taken but not kept, and no field records it.
     */
    public DialogLambdaC(
            OfferData paramOfferData,
            Modifier paramModifier,
            Function1 paramOnSelect,
            Function0 paramOnConfirm,
            Function0 paramOnDismiss,
            Function0 paramOnCancel,
            boolean paramEnabled,
            int paramChanged) {
        offerData = paramOfferData;
        modifier = paramModifier;
        onSelect = paramOnSelect;
        onConfirm = paramOnConfirm;
        onDismiss = paramOnDismiss;
        onCancel = paramOnCancel;
        enabled = paramEnabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are built from the literal 1 rather than from any captured or incoming bits,
        // so every call passes the same value.
        int updatedFlags = ChangedFlags.updateChangedFlags(1);
        DialogWithCancelKt.DialogWithCancel(
                this.offerData, modifier, onSelect, onConfirm, onDismiss, onCancel, enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
