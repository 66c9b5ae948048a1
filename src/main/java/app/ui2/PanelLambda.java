/*
 * Captures a story state, a content function, a four-argument decorator, a modifier and two flag
 * words, and on invoke renders StoriesKt.StoryList with them and the supplied composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PanelLambda implements Function2 {
    public final Pt.b_2 state;
    public final Function2 content;
    public final Function4 decorator;
    public final v0.l_2 style;
    public final int flags;
    public final int otherFlags;

    public PanelLambda(Pt.b_2 state, Function2 content, Function4 decorator, v0.l_2 style, int flags, int otherFlags) {
        this.state = state;
        this.content = content;
        this.decorator = decorator;
        this.style = style;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // flags is passed with bit 0 forced on through h0.l1_2.a, so 8 becomes 9. otherFlags
        // reaches StoryList unchanged as its last argument, and the changed value is never read.
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        StoriesKt.StoryList(this.state, this.content, this.decorator, this.style, composer2, updatedFlags, this.otherFlags);
        return Unit.INSTANCE;
    }
}
