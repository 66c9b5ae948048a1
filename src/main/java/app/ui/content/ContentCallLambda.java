/*
 * Replays c8_2.m with the stored holder and content, the invoking composer and a flag word derived
 * from flags.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentCallLambda implements Function2 {
    public final p8_2 holder;
    public final y7_2 content;
    public final int flags;

    public ContentCallLambda(p8_2 holder, y7_2 content, int flags) {
        this.holder = holder;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before h0.l1_2.a: stored flags 2 becomes 3.
        int flags = h0.l1_2.a(this.flags | 1);
        c8_2.m(this.holder, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
