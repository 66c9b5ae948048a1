/*
 * Composable content function with two cases chosen by constructor. The activity constructor sets
 * variant 0. That case renders RefinementScreen with the activity's RouteViewModel and a
 * remembered handler that forwards screen events to RouteViewModel.onEvent. The modifier
 * constructor sets variant 1, which renders ComponentPreviews.PriceSamples with that modifier. The
 * target's type must match its variant, since each case casts it.
 */
package address.refinement.presentation;

import app.showcase.callbacks.ComponentPreviews;

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import refinement.RefinementComposables;

import v0.l_2;

public final class AddressRefinementContent implements Function2 {

    public final int variant;
    public final Object target;

    public AddressRefinementContent(AddressRefinementActivity addressRefinementActivity) {
        this.variant = 0;
        this.target = addressRefinementActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                q_2 composer = (q_2) obj;
                // A null second argument fails here when unboxed.
                int changed = (Integer) obj2;
                // The second argument to q is false only when the low two bits equal 2. For
                // changed = 2 it is false, and for 0, 1 or 3 it is true. When q returns false,
                // composer.F runs instead and nothing is built.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // getViewModel is called twice. One result goes to the screen, the other is
                    // the handler's target and the key passed to composer.A.
                    RouteViewModel viewModel = ((AddressRefinementActivity) this.target).getViewModel();
                    AddressRefinementActivity addressRefinementActivity = (AddressRefinementActivity) this.target;
                    RouteViewModel eventTarget = addressRefinementActivity.getViewModel();
                    boolean zChanged = composer.A(eventTarget);
                    Object objRememberedValue = composer.y();
                    // A new handler is built and stored with composer.r only when composer.A
                    // reports true for the view model, or when composer.y returns the sentinel
                    // q_2.a_2.a. Otherwise the stored handler is reused.
                    if (zChanged || objRememberedValue == q_2.a_2.a) {
                        // Binds onEvent on eventTarget by name and JVM signature, so each screen
                        // event reaches that view model's onEvent.
                        KFunction onViewEventFunction = new AddressRefinementActivity.AddressRefinementEventHandler(1, eventTarget, RouteViewModel.class, "onEvent", "onEvent(Lcom/melvotec/consumer/feature/address/refinement/presentation/AddressRefinementViewEvent;)V", 0);
                        composer.r(onViewEventFunction);
                        objRememberedValue = onViewEventFunction;
                    }
                    // The stored value is cast to Function1, so whatever composer.y returns must
                    // be the handler built above.
                    RefinementComposables.RefinementScreen(viewModel, (Function1) (KFunction) objRememberedValue, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ComponentPreviews.PriceSamples((l_2) this.target, (q_2) obj, l1_2.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int parameter is not stored.
     */
    public AddressRefinementContent(l_2 modifier, int i) {
        this.variant = 1;
        this.target = modifier;
    }
}
