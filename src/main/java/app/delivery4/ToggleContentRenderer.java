/*
 * Replays SectionScaffold.SectionTitle with the stored label, modifier and enabled flag. The
 * constructor takes changed first and the boolean last, while SectionTitle receives the flags,
 * composer, label, modifier and enabled flag in that order.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentRenderer implements Function2 {
    public final boolean enabled;
    public final String label;
    public final v0.l_2 modifier;
    public final int $changed;

    public ToggleContentRenderer(int changed, String str, v0.l_2 modifier, boolean z) {
        this.enabled = z;
        this.label = str;
        this.modifier = modifier;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // The flags are computed from $changed | 1; for example, 4 becomes 5 before h0.l1_2.a sees
        // it.
        SectionScaffold.SectionTitle(h0.l1_2.a(this.$changed | 1), composer, this.label, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
