package app.address7;

import app.address6.AddressIntent;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Two-kind action: kind 0 sends OnBackClicked to an intent callback, any other kind hands an InAppMessageEvent to Braze.
public final class InAppEventAction implements Function0 {
    /**
     * kind decides how event is cast: 0 expects a Function1, and any other value expects an
     * InAppMessageEvent. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object event;

    public InAppEventAction(Object event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.event).invoke(AddressIntent.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                // This returns W0's result rather than Unit.
                return Braze.W0((InAppMessageEvent) this.event);
        }
    }
}
