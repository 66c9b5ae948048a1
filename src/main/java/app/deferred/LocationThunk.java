/*
 * Kind 0 describes a Braze location target and kind 2 takes its own branch. Every other kind, 1
 * included, gives an Application target to the database provider, so using kind 1 requires an
 * Application.
 */
package app.deferred;

import android.app.Application;

import app.lambda.ApplicationProviders;

import app.core.LocationLogger;

import com.braze.models.IBrazeLocation;
import app.support.events.HelpCenterEvent;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationThunk implements Function0 {
    public final int kind;
    public final Object target;

    public LocationThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The cast is to the IBrazeLocation interface, so any implementation of it is
            // accepted.
            case 0: return LocationLogger.describeLocation((IBrazeLocation) target);
            // Kind 2 expects a Function1 target and clears the help center's error.
            case 2:
                ((Function1) target).invoke(HelpCenterEvent.HelpCenterClearError.INSTANCE);
                return Unit.INSTANCE;
            default: return ApplicationProviders.provideDatabase(((Application) target));
        }
    }
}
