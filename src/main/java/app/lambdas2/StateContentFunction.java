/*
 * Defers drawing the substitute options for one page, with its callbacks and modifier, until a
 * Composer is supplied, and passes on the change flags captured at construction.
 */
package app.lambdas2;

import feature.substitutes.jobs.SubstitutePage;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class StateContentFunction implements Function2 {
    public final SubstitutePage page;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final Modifier2 modifier;
    /**
     * Unlike the other content wrappers here, this keeps the caller's change flags instead of
     * using a constant.
     */
    public final int changed;

    public StateContentFunction(SubstitutePage substitutePage, Function1 function1, Function1 function12, Modifier2 modifier2, int i) {
        this.page = substitutePage;
        this.onAction = function1;
        this.onSelect = function12;
        this.modifier = modifier2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is forced on before ChangedFlags.update, so a stored value of 6 becomes 7
        // and a value of 7 stays 7.
        int dirty = ChangedFlags.update(this.changed | 1);
        SubstitutesScreenKt.SubstituteOptions(this.page, this.onAction, this.onSelect, this.modifier, composer, dirty);
        return Unit.INSTANCE;
    }
}
