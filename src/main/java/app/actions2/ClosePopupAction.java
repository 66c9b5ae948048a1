/*
 * Callback that dismisses something chosen by kind: kind 0 casts the captured object to a map view
 * model and sends it a dismiss event, and any other kind casts it to a popup dialog and calls
 * dismiss.
 */
package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosePopupAction implements Function0 {

    public final Object captured;

    public final int kind;

    public ClosePopupAction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // The captured object must match kind, or the cast in that branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                final app.map2.MapViewModel viewModel =
                        (app.map2.MapViewModel) this.captured;
                viewModel.handleEvent(app.map2.MapEvent.DismissClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                final app.ui.content.PopupDialog dialog =
                        (app.ui.content.PopupDialog) this.captured;
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
