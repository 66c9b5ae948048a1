/*
 * Replays TextLabelKt.TextLabel with the stored text, color and line limit, always passing
 * l1_2.a(1) as the flags.
 */
package app.map;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final long color;
    public final int maxLines;

    /**
     * The parameter order is text, maxLines, color, while TextLabel receives text, color,
     * maxLines.
     */
    public LabelContent(String text, int maxLines, long color, int i) {
        this.text = text;
        this.color = color;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int changedFlags = l1_2.a(1);
        TextLabelKt.TextLabel(this.text, this.color, this.maxLines, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
