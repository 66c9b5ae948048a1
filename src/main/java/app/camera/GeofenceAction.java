/*
 * Function0 that branches on kind. With kind 0, args is a Function0 and is invoked, and Unit is
 * returned. With any other kind, args is cast to ArrayList and passed to BrazeGeofenceManager.i,
 * and that call's result is returned.
 */
package app.camera;

import com.braze.managers.BrazeGeofenceManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeofenceAction implements Function0 {
    public final int kind;
    public final Object args;

    public GeofenceAction(Object args, int kind) {
        this.kind = kind;
        this.args = args;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.args).invoke();
                return Unit.INSTANCE;
            default:
                // If args is not an ArrayList, the cast throws ClassCastException.
                return BrazeGeofenceManager.i((ArrayList) this.args);
        }
    }
}
