/*
 * Captures a product tile state, a modifier and an action callback so the substitutes product list
 * can be drawn later by a caller that supplies only a Composer; invoke reads just its first
 * argument.
 */
package app.lambdas2;

import app.product2.ProductTileState;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class ContentWithModifier implements Function2 {
    public final ProductTileState state;
    public final Modifier2 modifier;
    public final Function1 onAction;

    public ContentWithModifier(ProductTileState productTileState, Modifier2 modifier2, Function1 function1, int i) {
        this.state = productTileState;
        this.modifier = modifier2;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The change flags come from ChangedFlags.update(57) on every call, not from the caller.
        int dirty = ChangedFlags.update(57);
        SubstitutesScreenKt.ProductList(this.state, this.modifier, this.onAction, composer, dirty);
        return Unit.INSTANCE;
    }
}
