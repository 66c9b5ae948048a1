/*
 * Stores the arguments of a b5_2.a call and replays it on each invoke. The replayed call gets the
 * composer from the first argument and a flag word derived from the stored flags; the Integer
 * second argument is unboxed and otherwise unused.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableLambda implements Function2 {
    public final Function0 onClick;
    public final long duration;
    public final U4_2 state;
    public final w.c_2 interaction;
    public final p0.i_2 content;
    public final int flags;

    public ClickableLambda(Function0 onClick, long duration, U4_2 state,
                 w.c_2 interaction,
                 p0.i_2 content, int flags) {
        this.onClick = onClick;
        this.duration = duration;
        this.state = state;
        this.interaction = interaction;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 means stored flags of 0 reach h0.l1_2.a as 1.
        int flags = this.flags | 1;
        b5_2.a(onClick, duration, state,
                interaction, content, composer,
                h0.l1_2.a(flags));
        return Unit.INSTANCE;
    }
}
