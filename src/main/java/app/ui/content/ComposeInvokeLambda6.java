/*
 * Replays the a method of the stored e7_2 host, passing enabled, checked, interaction, shape,
 * colors, the invoking composer and a flag word. The Integer second argument is unboxed and
 * discarded.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeLambda6 implements Function2 {
    public final e7_2 host;
    public final boolean enabled;
    public final boolean checked;
    public final C.m_2 interaction;
    public final Z6_2 shape;
    public final C0.Y0_2 colors;

    public ComposeInvokeLambda6(e7_2 host, boolean enabled, boolean checked,
                 C.m_2 interaction, Z6_2 shape,
                 C0.Y0_2 colors, int flags) {
        e7_2 defaultHost = e7_2.a;
        this.host = host;
        this.enabled = enabled;
        this.checked = checked;
        this.interaction = interaction;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e7_2 defaultHost = e7_2.a;
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // The flag word is always h0.l1_2.a(114822145), fixed for every instance rather than taken
        // from instance state.
        int flags = h0.l1_2.a(114822145);
        host.a(enabled, checked,
                interaction, shape,
                colors,
                composer, flags);
        return Unit.INSTANCE;
    }
}
