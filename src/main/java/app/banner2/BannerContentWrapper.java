/*
 * Calls PromoContainer again with the stored banner, size flags, click callback and modifier, so a
 * recompose scope can redraw the container with the same arguments.
 */
package app.banner2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerContentWrapper implements Function2 {

    public final Function1 onCtaClick;

    public final Modifier modifier;

    public final BannerState banner;

    public final boolean isCompact;

    public final boolean isLarge;

    public BannerContentWrapper(BannerState bannerState, boolean isCompact, boolean isLarge, Function1 onCtaClick, Modifier modifier, int i) {
        this.banner = bannerState;
        this.isCompact = isCompact;
        this.isLarge = isLarge;
        this.onCtaClick = onCtaClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The change flags come from the constant 1 through updateChangedFlags rather than from
        // p2, so every restart passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PromoComposablesKt.PromoContainer(this.banner, this.isCompact, this.isLarge, this.onCtaClick, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
