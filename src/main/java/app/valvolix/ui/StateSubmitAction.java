/*
 * Combines a visibility holder, a Ready state and a Function1 callback into one no-argument
 * action.
 */
package app.valvolix.ui;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixState;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Function0 ustawiający visibility na true i przekazujący state.selectedIndex do onSubmit.
public final class StateSubmitAction implements Function0 {
    public final Function1 onSubmit;
    public final ValvoLixState.Ready state;
    public final D0_2 visibility;

    public StateSubmitAction(ValvoLixState.Ready state, D0_2 visibility, Function1 onSubmit) {
        this.visibility = visibility; this.state = state; this.onSubmit = onSubmit;
    }

    @Override public Object invoke() {
        // Visibility is set before onSubmit is called, and selectedIndex is read from the state
        // when invoke runs, not when the action is built.
        visibility.setValue(Boolean.TRUE);
        Integer editedOrderId = state.selectedIndex;
        onSubmit.invoke(editedOrderId);
        return Unit.INSTANCE;
    }
}
