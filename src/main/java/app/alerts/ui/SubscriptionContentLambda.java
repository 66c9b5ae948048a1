/*
 * Re-invokes ClosureMessageComponent with the captured state, modifier and action callback, using
 * ChangedFlags.update(49) instead of the incoming mask. The incoming Integer is only null-checked,
 * and the constructor's changed argument is never stored, so repeated calls always forward the
 * same three values with the same flags.
 */
package app.alerts.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionContentLambda implements Function2 {
    public final /* synthetic */ ClosureMessageComponentState $state;
    public final /* synthetic */ Modifier2 $modifier;
    public final /* synthetic */ Function1 $onAction;

    public SubscriptionContentLambda(ClosureMessageComponentState closureMessageComponentState, Modifier2 modifier2, Function1 function1, int changed) {
        super();
        this.$state = closureMessageComponentState;
        this.$modifier = modifier2;
        this.$onAction = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changedFlags = ChangedFlags.update(49);
        ClosureMessageComponentKt.ClosureMessageComponent(this.$state, this.$modifier, this.$onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
