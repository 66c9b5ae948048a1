/*
 * Re-invokes SubstitutionFlowDialog with the captured state, the confirm, select and dismiss
 * callbacks and the modifier. It passes a fixed flag value from ChangedFlags.update instead of the
 * incoming mask. The constructor's changed argument is not stored, and the incoming Integer is
 * only null-checked.
 */
package app.alerts.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlertScreenLambda implements Function2 {
    public final /* synthetic */ SubstitutionFlowDialogState $state;
    public final /* synthetic */ Function0 $onConfirm;
    public final /* synthetic */ Function1 $onSelect;
    public final /* synthetic */ Function1 $onDismiss;
    public final /* synthetic */ Modifier2 $modifier;

    public AlertScreenLambda(SubstitutionFlowDialogState substitutionFlowDialogState, Function0 function0, Function1 function1, Function1 function12, Modifier2 modifier2, int changed) {
        super();
        this.$state = substitutionFlowDialogState;
        this.$onConfirm = function0;
        this.$onSelect = function1;
        this.$onDismiss = function12;
        this.$modifier = modifier2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // 24585 is handed to ChangedFlags.update as given, so SubstitutionFlowDialog receives the
        // same flags whatever mask the caller passed.
        int changedFlags = ChangedFlags.update(24585);
        SubstitutionFlowDialogKt.SubstitutionFlowDialog(this.$state, this.$onConfirm, this.$onSelect, this.$onDismiss, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
