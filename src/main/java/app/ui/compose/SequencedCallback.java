/*
 * Invokes action and then sets the dialog state's visibility to false, the same sequence that
 * CallbackRunner kind 0 performs; if action throws, visibility is left unchanged.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequencedCallback implements Function0 {
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ NotificationReminderDialogState state;

    public SequencedCallback(Function0 function0, NotificationReminderDialogState state) {
        this.action = function0;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        this.state.visibility.setVisible(false);
        return Unit.INSTANCE;
    }
}
