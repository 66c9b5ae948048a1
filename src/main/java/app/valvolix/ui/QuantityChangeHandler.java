/*
 * Turns a one-argument callback carrying an Integer into a QuantityChanged event on the given view
 * model. A new event object is built for each call.
 */
package app.valvolix.ui;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixEvent;
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function1 wywołujący presenter.onEvent(new ValvoLixEvent.QuantityChanged(arg)).
public final class QuantityChangeHandler implements Function1 {
    public final ValvoLixViewModel presenter;

    public QuantityChangeHandler(ValvoLixViewModel presenter) { this.presenter = presenter; }

    @Override public Object invoke(Object arg) {
        // The argument must be a non-null Integer; anything else fails in the cast or the unboxing
        // before any event reaches the presenter.
        presenter.onEvent(new ValvoLixEvent.QuantityChanged(((Integer) arg).intValue()));
        return Unit.INSTANCE;
    }
}
