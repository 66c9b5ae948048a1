/*
 * Renders the cancellation details for the stored state through the composer, or skips to the end
 * of its group when the composer reports that the body need not run.
 */
package app.fee;

import app.ui.cancellation.CancelScreensKt;
import app.ui.cancellation.CancellationState;

import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetRenderer implements Function2 {
    public final CancellationState uiState;

    public BottomSheetRenderer(CancellationState cancellationState) {
        this.uiState = cancellationState;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The second argument is false only when the two low flag bits equal 2, and true for flags
        // 0, 1 or 3.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The cast requires uiState to be a CancellationState.Cancelled; any other state
            // raises ClassCastException at this point.
            CancelScreensKt.CancellationDetails((CancellationState.Cancelled) this.uiState, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
