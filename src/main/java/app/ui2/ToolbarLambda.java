/*
 * Captures a header model, a modifier, an enabled flag, two callbacks and two flag words, and on
 * invoke calls EmptyView.renderEmptyView with them and the supplied composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final HeaderModel state;
    public final v0.l_2 style;
    public final boolean enabled;
    public final Function0 onNavigate;
    public final Function0 onAction;
    public final int flags;
    public final int otherFlags;

    public ToolbarLambda(HeaderModel state, v0.l_2 style, boolean enabled, Function0 onNavigate, Function0 onAction, int flags, int otherFlags) {
        this.state = state;
        this.style = style;
        this.enabled = enabled;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // flags is sent with bit 0 set through h0.l1_2.a, and otherFlags is passed unchanged as
        // the last argument. The changed argument of invoke is never read.
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        EmptyView.renderEmptyView(this.state, this.style, this.enabled, this.onNavigate, this.onAction, composer2, updatedFlags, this.otherFlags);
        return Unit.INSTANCE;
    }
}
