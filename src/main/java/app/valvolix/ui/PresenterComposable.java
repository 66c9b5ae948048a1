/*
 * Adapts a view model into a composable block: invoke casts its first argument to h0.q_2 and
 * passes it, with the presenter, to ValvoLixContent. The second argument is ignored and Unit is
 * returned.
 */
package app.valvolix.ui;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Function2 wywołujący ValvoLixComposables.ValvoLixContent(presenter, ...).
public final class PresenterComposable implements Function2 {
    public final ValvoLixViewModel presenter;

    public PresenterComposable(ValvoLixViewModel presenter, int dummy) { this.presenter = presenter; }

    @Override public Object invoke(Object composer, Object arg) {
        ValvoLixComposables.ValvoLixContent(presenter, (h0.q_2) composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
