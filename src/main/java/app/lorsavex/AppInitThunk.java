/*
 * Bundles two unrelated zero-argument actions behind one Function0, chosen by kind: kind 0 treats
 * target as an event handler and sends it the manual-entry click event, while any other kind
 * treats target as an Application and returns what ApplicationValues.createForApplication builds
 * from it.
 */
package app.lorsavex;

import android.app.Application;

import app.lambda.ApplicationValues;

import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppInitThunk implements Function0 {

    public final int kind;
    public final Object target;

    public AppInitThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // The target's runtime type must match kind: kind 0 needs a Function1 and other kinds an
        // Application, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(PrimerEvent.OnEnterManuallyClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                return ApplicationValues.createForApplication((Application) target);
            }
        }
    }
}
