/*
 * Re-invokes ProductsContent with the captured item list and modifier, using
 * ChangedFlags.update(9) in place of the incoming mask. The incoming Integer is only null-checked,
 * and the constructor's changed argument is discarded, so every call forwards the same flags.
 */
package app.alerts.ui;

import immutable.ImmutableList;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OosListLambda implements Function2 {
    public final /* synthetic */ ImmutableList $items;
    public final /* synthetic */ Modifier2 $modifier;

    public OosListLambda(ImmutableList immutableList, Modifier2 modifier2, int changed) {
        super();
        this.$items = immutableList;
        this.$modifier = modifier2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changedFlags = ChangedFlags.update(9);
        SubstitutionFlowDialogKt.ProductsContent(this.$items, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
