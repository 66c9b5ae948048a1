/*
 * Action that reads the current text from the held state, passes it to the submit callback, then
 * calls x(false) on the held r_2 value, and returns Unit.
 */
package app.ui.callbacks2;

import A0.r_2;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitTextAction implements Function0 {
    public final Function1 onSubmit;
    public final r_2 focus;
    public final D0_2 textState;

    public SubmitTextAction(r_2 focus, D0_2 textState, Function1 onSubmit) {
        this.onSubmit = onSubmit;
        this.focus = focus;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // The text is read at invoke time, so the latest value is submitted. An empty string is
        // passed on as is.
        String code = (String) textState.getValue();
        onSubmit.invoke(code);
        focus.x(false);
        return Unit.INSTANCE;
    }
}
