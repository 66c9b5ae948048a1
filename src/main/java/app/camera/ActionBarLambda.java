/*
 * Calls ItemViews.renderIndicator again with the stored index, count, action and style on the
 * composer it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionBarLambda implements Function2 {
    public final int index;
    public final int count;
    public final v0.l_2 style;
    public final Function1 action;
    public final int flags;

    /**
     * Constructor arguments come in a different order from the fields: flags sits before action
     * and style, so callers must match this order exactly.
     */
    public ActionBarLambda(int index, int count, int flags, Function1 action, v0.l_2 style) {
        this.index = index;
        this.count = count;
        this.style = style;
        this.action = action;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags before passing them to l1_2.a. The result goes to
        // renderIndicator in third place, ahead of the composer.
        int updatedFlags = l1_2.a(this.flags | 1);
        ItemViews.renderIndicator(this.index, this.count, updatedFlags, composer, this.action, this.style);
        return Unit.INSTANCE;
    }
}
