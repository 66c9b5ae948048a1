/*
 * Composable callback for SubstituteVariantItem that, unlike the other callbacks here, stores the
 * caller's changed flags and reuses them when the call is replayed.
 */
package app.cart.prompts;

import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

import ui2.Modifier;

public final class SubstituteItemLambda implements Function2 {
    public final SubstituteCard.Unavailable item;
    public final Modifier modifier;
    /**
     * Changed flags from the original call, stored so the replay carries the same parameter state.
     */
    public final int changed;

    public SubstituteItemLambda(SubstituteCard.Unavailable variant, Modifier modifier, int i) {
        this.item = variant;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 sets the low bit whatever was stored; a stored 48, for example, becomes 49
        // before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SubstituteItemKt.SubstituteVariantItem(this.item, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
