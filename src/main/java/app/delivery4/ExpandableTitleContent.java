/*
 * Composable content that shows a VisibilityPanels.VisibilityPanel driven by a CheckedState built
 * from the stored expanded flag. It passes a TitleContent for the stored title, wrapped by
 * p0.j_2.c, as the panel's content.
 */
package app.delivery4;

import app.agecheck.CheckedState;
import app.agecheck.VisibilityPanels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableTitleContent implements Function2 {
    public final boolean expanded;
    public final String title;

    public ExpandableTitleContent(boolean z, String str) {
        this.expanded = z;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Mask example: an argument of 2 gives composer.q(0, false), and 3 gives q(1, true). When
        // q returns false, composer.F runs instead of the panel.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            VisibilityPanels.VisibilityPanel(new CheckedState(this.expanded), null, null, null,
                    p0.j_2.c(-684021698, composer, new TitleContent(this.title)), composer, 24576, 14);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
