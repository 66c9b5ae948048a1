/*
 * Holds the arguments for a ToolbarComponents.SupportButton call and makes that call each time it
 * is invoked with two arguments, casting the first to q_2 and ignoring the second.
 */
package app.compose.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    public final int kind;
    public final String label;
    public final u1.g_2 context;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public ActionLambda(int kind, String label, u1.g_2 context, Function0 onClick, int changed, int defaultFlags) {
        this.kind = kind;
        this.label = label;
        this.context = context;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // changed is OR'ed with 1 before it goes to l1_2.a, so 4 becomes 5 and 5 stays 5;
        // defaultFlags is passed as stored.
        ToolbarComponents.SupportButton(kind, label, context, onClick, (q_2)p1, l1_2.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
