/*
 * Captures a story state, a click callback, a modifier and flags, and on invoke renders
 * StoriesKt.StoryItem with them and the given composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowLambda implements Function2 {
    public final StoryState state;
    public final Function0 onClick;
    public final v0.l_2 style;
    public final int flags;

    public ItemRowLambda(StoryState state, Function0 onClick, v0.l_2 style, int flags) {
        this.state = state;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Stored flags get bit 0 set before h0.l1_2.a, so 6 becomes 7. The changed argument is not
        // read.
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        StoriesKt.StoryItem(this.state, this.onClick, this.style, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
