/*
 * Captures two values whose types depend on kind: an action type and step data for kind 0,
 * otherwise a callback and a MutableState.
 */
package braze.action.callbacks;

import app.compose.runtime.MutableState;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kind 0 parses a Braze action step; otherwise sets the state and emits a "view more plans" click.
public final class ToggleCallbackFunction
    implements Function0 {

    public final Object callback;
    public final Object state;
    public final int kind;

    public ToggleCallbackFunction(int kind, Object callback, Object state) {
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeActionParser.b((BrazeActionParser.ActionType) callback, (StepData) state);
            default: {
                Function1 cb = (Function1) callback;
                MutableState st = (MutableState) state;
                // The state is set before the event is sent, so a callback that reads it already
                // sees true; repeat invokes set true again and resend the event each time.
                st.setValue(true);
                cb.invoke(PaymentEvent.ViewMorePlansClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
