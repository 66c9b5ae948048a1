/*
 * Re-invokes ItemContent for one product tile with the captured modifier and click callback,
 * passing ChangedFlags.update(393) rather than the incoming mask. The mask argument is only
 * null-checked, and the constructor's changed value is not kept, so the three captured values are
 * forwarded unchanged on each call.
 */
package app.alerts.ui;

import app.product2.ProductTileState;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductLambda implements Function2 {
    public final /* synthetic */ ProductTileState $tile;
    public final /* synthetic */ Modifier2 $modifier;
    public final /* synthetic */ Function1 $onClick;

    public ProductLambda(ProductTileState productTileState, Modifier2 modifier2, Function1 function1, int changed) {
        super();
        this.$tile = productTileState;
        this.$modifier = modifier2;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changedFlags = ChangedFlags.update(393);
        SubstitutionFlowDialogKt.ItemContent(this.$tile, this.$modifier, this.$onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
