/*
 * Re-runs RefinementComposables.ErrorDialog with a captured change callback and modifier, the
 * modifier kept in the field $stateHolder.
 */
package refinement;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RefinementRenderLambda implements Function2 {
    public final Modifier2 $stateHolder;
    public final Function1 $onChange;

    public RefinementRenderLambda(int changed, Function1 onChange, Modifier2 modifier) {
        this.$stateHolder = modifier;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ErrorDialog takes flags and composer ahead of the callback and modifier, the same order
        // RefinementStateContent uses.
        RefinementComposables.ErrorDialog(ChangedFlags.changedFlags(1), composer, this.$onChange, this.$stateHolder);
        return Unit.INSTANCE;
    }
}
