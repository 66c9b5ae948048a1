/*
 * Re-runs RefinementComposables.RefinementScreen with the captured RouteViewModel and change
 * callback whenever it is invoked with a composer.
 */
package refinement;

import address.refinement.presentation.RouteViewModel;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RefinementStateLambda implements Function2 {
    public final Function1 $onChange;
    public final RouteViewModel $state;

    public RefinementStateLambda(RouteViewModel routeViewModel, Function1 onChange, int changed) {
        this.$state = routeViewModel;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from changedFlags(1); changedArg and the constructor's changed value are
        // not read.
        RefinementComposables.RefinementScreen(this.$state, this.$onChange, composer, ChangedFlags.changedFlags(1));
        return Unit.INSTANCE;
    }
}
