/*
 * Forwards a two-argument function call to TabDividerKt.TabDivider, passing the stored modifier,
 * the first argument cast to h0.q_2, h0.l1_2.a(1) and the stored changed value; the second
 * argument is ignored.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedContent implements Function2 {
    public final v0.l_2 modifier;
    public final int changed;

    public ModifiedContent(int ignored, int changed, v0.l_2 modifier) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.l_2 modifier = this.modifier;
        int updatedChanged = h0.l1_2.a(1);
        TabDividerKt.TabDivider(modifier, (h0.q_2) obj, updatedChanged, this.changed);
        return Unit.INSTANCE;
    }
}
