/*
 * Runs one of two unrelated actions on a stored target chosen by kind, and returns Unit in both
 * cases. The target's type is checked only by the cast at invoke time.
 */
package app.valvolix.ui;

import android.view.View;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixEvent;
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 z przełącznikiem kind:
//   0:    viewModel.onEvent(ValvoLixEvent.Confirm.INSTANCE)
//   inne: view.invalidate()
public final class SwitchedFunction0 implements Function0 {
    public final int kind;       // 0=Confirm, inne wartości = invalidate
    public final Object target;  // viewModel lub view

    /**
     * The target comes first and kind second. Kind 0 needs a ValvoLixViewModel, and any other kind
     * needs an android View, or the cast throws ClassCastException.
     */
    public SwitchedFunction0(Object target, int kind) { this.target = target; this.kind = kind; }

    @Override public Object invoke() {
        switch (kind) {
            case 0: // Confirm
                ((ValvoLixViewModel) target).onEvent(ValvoLixEvent.Confirm.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0 ends here, so only View.invalidate runs and no event reaches a
            // view model.
            default:
                ((View) target).invalidate();
                return Unit.INSTANCE;
        }
    }
}
