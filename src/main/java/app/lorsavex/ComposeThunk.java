/*
 * Three zero-argument actions share one Function0, picked by kind: kind 0 sends the back click
 * event to a Function1 target, kind 1 returns ApplicationValues.obtainForApplication for an
 * Application target, and any other kind runs a Function0 target and returns Unit.
 */
package app.lorsavex;

import android.app.Application;

import app.lambda.ApplicationValues;

import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeThunk implements Function0 {

    public final int kind;
    public final Object target;

    public ComposeThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(PrimerEvent.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                return ApplicationValues.obtainForApplication((Application) target);
            }
            // Every kind other than 0 and 1 lands here, so an unexpected kind still runs target,
            // provided it is a Function0.
            default: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
