/*
 * Re-runs RefinementComposables.showInfoRow with captured text, hint, enabled flag, change
 * callback and modifier whenever it is invoked with a composer.
 */
package refinement;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RefinementFieldLambda implements Function2 {
    public final String $text;
    public final String $hint;
    public final boolean $enabled;
    public final Function1 $onChange;
    public final Modifier2 $validator;

    public RefinementFieldLambda(String text, String hint, boolean enabled, Function1 onChange, Modifier2 modifier, int changed) {
        this.$text = text;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$onChange = onChange;
        // The modifier is kept as $validator and fills the fifth argument of showInfoRow, the slot
        // RefinementStateContent passes as null.
        this.$validator = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from changedFlags(1); the constructor's changed value and changedArg are
        // not read.
        RefinementComposables.showInfoRow(this.$text, this.$hint, this.$enabled, this.$onChange, this.$validator, composer, ChangedFlags.changedFlags(1));
        return Unit.INSTANCE;
    }
}
