/*
 * Delivers the same Back event as PresenterBackAction and PresenterDismissAction, not a separate
 * click event. Any screen handling this callback therefore reacts exactly as it does to a back
 * request.
 */
package app.valvolix.ui;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixEvent;
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 wywołujący presenter.onEvent(ValvoLixEvent.Back.INSTANCE).
public final class PresenterClickAction implements Function0 {
    public final ValvoLixViewModel presenter;

    public PresenterClickAction(ValvoLixViewModel presenter) { this.presenter = presenter; }

    @Override public Object invoke() {
        presenter.onEvent(ValvoLixEvent.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
