/*
 * Re-runs RefinementComposables.ConfirmAddressCheckbox with a captured enabled flag, text, change
 * callback and modifier whenever it is invoked with a composer.
 */
package refinement;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RefinementValueLambda implements Function2 {
    public final boolean $enabled;
    public final String $text;
    public final Function1 $onChange;
    public final Modifier2 $validator;
    public final int $flags;

    public RefinementValueLambda(boolean enabled, String text, Function1 onChange, Modifier2 modifier, int flags) {
        this.$enabled = enabled;
        this.$text = text;
        this.$onChange = onChange;
        this.$validator = modifier;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get bit 0 set before changedFlags converts them, so stored flags of 0
        // become 1; changedArg is not read.
        RefinementComposables.ConfirmAddressCheckbox(this.$enabled, this.$text, this.$onChange, this.$validator, composer, ChangedFlags.changedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
