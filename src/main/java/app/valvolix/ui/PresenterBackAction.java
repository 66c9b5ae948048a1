/*
 * Turns a call with no arguments into the Back event on the given view model. PresenterClickAction
 * and PresenterDismissAction send the same event, so the three classes are interchangeable at run
 * time.
 */
package app.valvolix.ui;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixEvent;
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 wywołujący presenter.onEvent(ValvoLixEvent.Back.INSTANCE).
public final class PresenterBackAction implements Function0 {
    public final ValvoLixViewModel presenter;

    public PresenterBackAction(ValvoLixViewModel presenter) { this.presenter = presenter; }

    @Override public Object invoke() {
        presenter.onEvent(ValvoLixEvent.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
