package app.deferred;

import app.core.q1_2;

import com.braze.models.IBrazeLocation;

import app.support.events.HelpCenterEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public LocationThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // With kind 0, arg must be an IBrazeLocation.
                return q1_2.b((IBrazeLocation) this.arg);
            default:
                ((Function1) this.arg).invoke(HelpCenterEvent.HelpCenterClearError.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
