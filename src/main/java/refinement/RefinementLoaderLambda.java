/*
 * Re-runs RefinementComposables.RefinementBody with the captured refinement view state, retry
 * callback and modifier whenever it is invoked with a composer.
 */
package refinement;

import address.refinement.presentation.AddressRefinementViewState;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RefinementLoaderLambda implements Function2 {
    public final AddressRefinementViewState $loaderState;
    public final Function1 $onRetry;
    public final Modifier2 $validator;

    public RefinementLoaderLambda(AddressRefinementViewState addressRefinementViewState, Function1 onRetry, Modifier2 modifier, int changed) {
        this.$loaderState = addressRefinementViewState;
        this.$onRetry = onRetry;
        this.$validator = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from changedFlags(1); the constructor's changed value and changedArg are
        // not read.
        RefinementComposables.RefinementBody(this.$loaderState, this.$onRetry, this.$validator, composer, ChangedFlags.changedFlags(1));
        return Unit.INSTANCE;
    }
}
