package app.ui2;

import app.compose.material.B1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.agecheck.AppColors;

/**
 * Draws one check icon for a step indicator, tinted by comparing its own index with the holder's
 * current position.
 */
public final class IconTextLambda implements Function2 {
    public final h0.B0_2 holder;
    public final int index;

    public IconTextLambda(h0.B0_2 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        int changed2 = (Integer) changed;
        // Drawing happens only when composer2.q returns true; otherwise composer2.F runs and
        // nothing is drawn.
        if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
            H0.c_2 painter = b1.b_2.a(R.drawable.ic_check_white, composer2, 0);
            long tint;
            // Position 5 means every step is done; otherwise steps before the current one count as passed.
            if (this.holder.C() == 5) {
                tint = AppColors.completeDot;
            } else {
                int currentPage = this.holder.C();
                // For example, with current position 3, index 1 gets activeDot and index 3 gets
                // inactiveDot, because the comparison is strict. Position 5 overrides both and
                // gives completeDot.
                tint = this.index < currentPage ? AppColors.activeDot : AppColors.inactiveDot;
            }
            // The icon uses an empty content description and the computed tint.
            B1_2.a(painter, "", null, tint, composer2, 56, 4);
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
