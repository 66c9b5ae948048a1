/*
 * Two zero-argument actions share one Function0, picked by kind: kind 0 sends the skip click event
 * to a Function1 target and returns Unit, and any other kind returns what
 * ApplicationValues.resolveForApplication gives for an Application target.
 */
package app.lorsavex;

import android.app.Application;

import app.lambda.ApplicationValues;

import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApplicationThunk implements Function0 {

    public final int kind;
    public final Object target;

    public ApplicationThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Each branch casts target to the type it needs, so a kind paired with the wrong target
        // type throws ClassCastException.
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(PrimerEvent.OnSkipClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                return ApplicationValues.resolveForApplication((Application) target);
            }
        }
    }
}
