/*
 * Keeps the throttled branch's last emission time in the shared state object rather than in this
 * function, so every instance built on that state shares one window.
 */
package braze.action.callbacks;

import android.os.SystemClock;

import app.compose.runtime.LabelProductInfoState;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kind 0 parses a Braze action step; otherwise emits a checkout click at most once per second.
public final class ElapsedThrottleFunction
    implements Function0 {

    public final Object callback;
    public final Object state;
    public final int kind;

    public ElapsedThrottleFunction(int kind, Object callback, Object state) {
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeActionParser.e((BrazeActionParser.ActionType) callback, (StepData) state);
            default: {
                Function1 cb = (Function1) callback;
                LabelProductInfoState st = (LabelProductInfoState) state;
                // Uses elapsed realtime despite the variable's name, so wall-clock changes don't
                // affect the window.
                long currentTimeMillis = SystemClock.elapsedRealtime();
                // The gap must exceed 1000 ms: with lastTime 5000, a call at 5800 or 6000 is
                // dropped, one at 6001 emits. Dropped calls leave lastTime alone, and it is stored
                // before the callback runs.
                if (currentTimeMillis - st.getLastTime() > 1000L) { st.setLastTime(currentTimeMillis); cb.invoke(PaymentEvent.CheckoutClickedEvent.INSTANCE); }
                return Unit.INSTANCE;
            }
        }
    }
}
