/*
 * Picks which address-refinement view to show from the captured view state. It shows an error
 * dialog when the wait-list confirmation flag is set, the wait-list screen when the address is
 * outside the delivery area, and otherwise the info row with street, comment and the
 * confirm-enabled flag. Each branch wraps the captured callback in an adapter remembered inside
 * its own replaceable group.
 */
package refinement;

import app.helpcenter.ProductsViewEventHandler;
import events.ViewEventForwarder;
import events.ViewEventRelay;

import address.refinement.presentation.AddressRefinementViewState;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class RefinementStateContent implements Function2 {
    public final AddressRefinementViewState $state;
    public final Function1 $onChange;

    public RefinementStateContent(AddressRefinementViewState addressRefinementViewState, Function1 onChange) {
        this.$state = addressRefinementViewState;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            AddressRefinementViewState addressRefinementViewState = this.$state;
            // The wait-list confirmation flag is tested before the delivery-area flag, so when
            // both are true only the error dialog appears.
            boolean showWaitList = addressRefinementViewState.showWaitListConfirmation;
            Function1 onChange = this.$onChange;
            if (showWaitList) {
                // Each branch opens a replaceable group with its own key, so switching branches
                // replaces the slot contents instead of picking up another branch's remembered
                // adapter.
                composer.startReplaceableGroup(-1917226584);
                // The adapter is rebuilt only when the composer reports onChange as changed or
                // nothing is remembered yet, which the Empty sentinel marks on the first pass.
                boolean changed = composer.changed(onChange);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.ComposerCompanion.Empty) {
                    rememberedValue = new ProductsViewEventHandler(onChange, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered Object is cast through KFunction to Function1; the dialog gets
                // flags 0 and no modifier.
                RefinementComposables.ErrorDialog(0, composer, (Function1) (KFunction) rememberedValue, null);
                composer.endReplaceableGroup();
            } else if (addressRefinementViewState.isOutOfDeliveryArea) {
                composer.startReplaceableGroup(-1917223958);
                boolean changed2 = composer.changed(onChange);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.ComposerCompanion.Empty) {
                    rememberedValue2 = new ViewEventForwarder(onChange, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                RefinementComposables.WaitListScreen(0, composer, (Function1) (KFunction) rememberedValue2, null);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1917221769);
                String street = addressRefinementViewState.streetAddress;
                String comment = addressRefinementViewState.comment;
                boolean confirmEnabled = addressRefinementViewState.isConfirmButtonEnabled;
                boolean changed3 = composer.changed(onChange);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.ComposerCompanion.Empty) {
                    rememberedValue3 = new ViewEventRelay(onChange, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // Street, comment and the enabled flag are read fresh from the state on each run;
                // only the callback adapter is remembered.
                RefinementComposables.showInfoRow(street, comment, confirmEnabled, (Function1) (KFunction) rememberedValue3, null, composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
