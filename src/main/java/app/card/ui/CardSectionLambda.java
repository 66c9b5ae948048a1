/*
 * Re-runs SelectableItemKt.SelectableItem with a captured item state, selection callback and
 * modifier, plus the changed and default bit masks from the original call.
 */
package app.card.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardSectionLambda implements Function2 {
    public final PaymentItemState $source;
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public CardSectionLambda(PaymentItemState paymentItemState, Function1 onClick, Modifier modifier, int changed, int defaults) {
        this.$source = paymentItemState;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // $$changed gets bit 0 set before updateChangedFlags, while $$default is passed unchanged,
        // so the same parameters count as defaulted on every re-run.
        SelectableItemKt.SelectableItem(this.$source, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
