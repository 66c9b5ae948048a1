package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public final v0.l_2 style;
    public final int width;
    public final int height;
    public final Function1 content;
    public final int flags;

    public ProgressLambda(int width, int height, int flags, Function1 content, v0.l_2 style) {
        this.style = style;
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int updatedFlags = h0.l1_2.a(this.flags | 1);
        // RatingStarsContent takes content and style before the composer and the flags. This
        // differs from the constructor order, so match arguments by position with care.
        RatingStars.INSTANCE.RatingStarsContent(this.width, this.height, this.content, this.style, composer2, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
