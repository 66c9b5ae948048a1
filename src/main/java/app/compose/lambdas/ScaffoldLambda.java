/*
 * Stores the arguments for ToolbarComponents.BackButton and makes that call on each two-argument
 * invoke, casting the first argument to q_2 and ignoring the second.
 */
package app.compose.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {

    public final Function0 content;
    public final v0.l_2 modifier;
    public final int changed;

    public ScaffoldLambda(int changed, Function0 content, v0.l_2 modifier) {
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // changed gets its lowest bit set before l1_2.a, e.g. 0 becomes 1.
        ToolbarComponents.BackButton(l1_2.a(changed | 1), (q_2)p1, content, modifier);
        return Unit.INSTANCE;
    }
}
