/*
 * Turns a call with no arguments into the single Add event on the given view model. This lets the
 * presenter be wired wherever a plain Function0 callback is expected. It returns Unit on every
 * call.
 */
package app.valvolix.ui;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixEvent;
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 wywołujący presenter.onEvent(ValvoLixEvent.Add.INSTANCE).
public final class PresenterAddAction implements Function0 {
    public final ValvoLixViewModel presenter;

    public PresenterAddAction(ValvoLixViewModel presenter) { this.presenter = presenter; }

    @Override public Object invoke() {
        presenter.onEvent(ValvoLixEvent.Add.INSTANCE);
        return Unit.INSTANCE;
    }
}
