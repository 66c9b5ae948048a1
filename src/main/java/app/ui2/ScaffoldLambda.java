/*
 * Renders a surface through app.compose.material.Z_2.a whose content is a HeaderBodyLambda over
 * the same state and content function.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final v0.l_2 style;
    public final MdqState state;
    public final Function1 content;

    public ScaffoldLambda(v0.l_2 style, MdqState state, Function1 content) {
        this.style = style;
        this.state = state;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int changed2 = (Integer) changed;
        // In this branch, style passes through E.x1_2.x and the shape comes from N.g_2.b(18). The
        // body is wrapped by p0.j_2.c under a fixed key, and a new HeaderBodyLambda is created
        // each time this branch runs.
        if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
            app.compose.material.Z_2.a(E.x1_2.x(this.style, null, 3), N.g_2.b(18), 0L, null, 0.0F, p0.j_2.c(2045452347, composer2, new HeaderBodyLambda(this.state, this.content)), composer2, 1572864, 60);
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
