/*
 * Re-invokes AlertPartsKt.Footer with the captured modifier and ChangedFlags.update(1). The
 * incoming mask is only null-checked, and the constructor's changed argument is not stored.
 */
package app.alerts.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {
    public final /* synthetic */ Modifier2 $modifier;

    public FooterLambda(Modifier2 modifier2, int changed) {
        super();
        this.$modifier = modifier2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changedFlags = ChangedFlags.update(1);
        AlertPartsKt.Footer(this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
