/*
 * The fragment's top-level composable body: q decides whether it renders BadgesRoute for the
 * fragment's view model or calls F on the composer.
 */
package badges;

import E.Z1_2;
import h0.Composer;
import v0.Modifier;

import com.melvotec.consumer.feature.badges.BadgesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgesScreenContent implements Function2 {
    public final BadgesFragment fragment;

    public BadgesScreenContent(BadgesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) changed;
        // q receives bit 0 of changed and whether its low two bits differ from 2. For example,
        // changed 2 gives (0, false) and changed 3 gives (1, true).
        if (composer1.q(intValue & 1, (intValue & 3) != 2)) {
            BadgesViewModel viewModel = fragment.getViewModel();
            // The view model is fetched on each render, and BadgesRoute gets the Z1_2.d result on
            // Modifier.Companion.a and flags 0.
            BadgesComposables.BadgesRoute(viewModel, Z1_2.d(Modifier.Companion.a), composer1, 0);
        } else {
            composer1.F();
        }
        return Unit.INSTANCE;
    }
}
