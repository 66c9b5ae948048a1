/*
 * Replays a call to the b method of the stored e7_2 host. The call forwards thirteen stored
 * values, the composer and three flag words. The target is an instance supplied at construction,
 * so host must be non-null by the time invoke runs, or the call throws NullPointerException.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeLambda4 implements Function2 {
    public final e7_2 host;
    public final String label;
    public final Function2 content;
    public final boolean enabled;
    public final boolean checked;
    public final l1.Z_2 interaction;
    public final C.m_2 colors;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 supporting;
    public final C0.Y0_2 theme;
    public final Z6_2 shape;
    public final E.e1_2 modifier;
    public final Function2 content2;
    public final int flags;
    public final int flags2;
    public final int flags3;

    /**
     * There are two separate Function2 slots, content and content2. In the host.b argument list
     * content follows label and content2 follows modifier, so swapping them changes which lambda
     * lands in which position.
     */
    public ComposeInvokeLambda4(e7_2 host, String label, Function2 content,
                 boolean enabled, boolean checked,
                 l1.Z_2 interaction, C.m_2 colors,
                 Function2 leading, Function2 trailing, Function2 supporting,
                 C0.Y0_2 theme, Z6_2 shape,
                 E.e1_2 modifier, Function2 content2,
                 int flags, int flags2, int flags3) {
        this.host = host;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.checked = checked;
        this.interaction = interaction;
        this.colors = colors;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.theme = theme;
        this.shape = shape;
        this.modifier = modifier;
        this.content2 = content2;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // The first word gets bit 0 set before h0.l1_2.a, the second goes through h0.l1_2.a
        // without that bit, and the third is passed raw. Example: flags, flags2 and flags3 all
        // equal to 4 reach host.b as h0.l1_2.a(5), h0.l1_2.a(4) and 4.
        int a = h0.l1_2.a(this.flags | 1);
        int a2 = h0.l1_2.a(this.flags2);
        this.host.b(this.label, this.content, this.enabled, this.checked, this.interaction, this.colors, this.leading, this.trailing, this.supporting, this.theme, this.shape, this.modifier, this.content2, composer, a, a2, this.flags3);
        return Unit.INSTANCE;
    }
}
