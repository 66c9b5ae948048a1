/*
 * Composable callback that calls SubstituteItem again with the captured card and modifier, passing
 * a fixed flag value instead of one carried over from the original call.
 */
package app.cart.prompts;

import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

import ui2.Modifier;

public final class SubstituteContentLambda implements Function2 {
    public final SubstituteCard item;
    public final Modifier modifier;

    public SubstituteContentLambda(SubstituteCard variant, Modifier modifier, int i) {
        this.item = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 49 is 48 | 1, so the low bit is set here too; SubstituteItemLambda gets its flags by
        // ORing 1 into a stored value instead.
        SubstituteItemKt.SubstituteItem(this.item, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
