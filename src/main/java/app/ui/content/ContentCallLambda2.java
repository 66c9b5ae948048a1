/*
 * Replays d3_2.a with the stored content, the invoking composer and a flag word derived from
 * flags.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentCallLambda2 implements Function2 {
    public final Function0 content;
    public final int flags;

    public ContentCallLambda2(Function0 content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        // Forcing bit 0 on turns stored flags 0 into 1 before h0.l1_2.a.
        int a = h0.l1_2.a(this.flags | 1);
        d3_2.a(this.content, composer, a);
        return Unit.INSTANCE;
    }
}
