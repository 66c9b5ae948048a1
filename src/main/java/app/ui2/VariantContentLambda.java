/*
 * Renders a selection card in one of two layouts, chosen from the ordinal of state.orientation.
 * Both layouts receive title, subtitle, iconUrl and the stored icon.
 */
package app.ui2;

import app.compose.material.S4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariantContentLambda implements Function2 {
    public final SelectionCardState state;
    public final g1.c1_2 icon;

    public VariantContentLambda(SelectionCardState state, g1.c1_2 icon) {
        this.state = state;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int changed2 = (Integer) changed;
        if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
            // The choice depends on the enum's position, not its name. Ordinal 0 gives the compact
            // layout, 1 gives the regular one, and any other ordinal throws the value built by
            // S4_2.a. Reordering or adding orientation constants therefore changes or breaks this
            // mapping.
            int variant = this.state.orientation.ordinal();
            if (variant == 0) {
                // Each branch is bracketed by composer2.N with its own constant and a matching
                // composer2.H.
                composer2.N(2000373184);
                SelectionCardComponents.SelectionCardCompactLayout(this.state.title, this.state.subtitle, this.state.iconUrl, this.icon, composer2, 0);
                composer2.H();
            } else if (variant == 1) {
                composer2.N(2000379426);
                SelectionCardComponents.SelectionCardLayout(this.state.title, this.state.subtitle, this.state.iconUrl, this.icon, composer2, 0);
                composer2.H();
            } else {
                throw S4_2.a(composer2, 2000371343);
            }
        } else {
            // When composer2.q returns false, no layout is drawn and composer2.F runs instead.
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
