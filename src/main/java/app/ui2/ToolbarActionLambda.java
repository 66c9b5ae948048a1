/*
 * Captures empty-state data, a modifier, an enabled flag, two callbacks and flags, and on invoke
 * calls EmptyView.renderContent with them and the supplied composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarActionLambda implements Function2 {
    public final EmptyState state;
    public final v0.l_2 style;
    public final boolean enabled;
    public final Function0 onNavigate;
    public final Function0 onAction;
    public final int flags;

    public ToolbarActionLambda(EmptyState state, v0.l_2 style, boolean enabled, Function0 onNavigate, Function0 onAction, int flags) {
        this.state = state;
        this.style = style;
        this.enabled = enabled;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Stored flags get bit 0 set through h0.l1_2.a. Unlike ToolbarLambda there is no second
        // flag word, so renderContent receives the flags as its last argument.
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        EmptyView.renderContent(this.state, this.style, this.enabled, this.onNavigate, this.onAction, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
