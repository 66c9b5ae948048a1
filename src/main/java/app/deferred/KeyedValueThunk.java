package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two static calls on the stored argument, chosen by a selector fixed at
 * construction.
 */
public final class KeyedValueThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public KeyedValueThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 expects a String for bo.app.x0_2.n. Any other value expects an Application
        // for getMessageVersion.T1, and a mismatch throws ClassCastException at invoke.
        switch (this.selector) {
            case 0:
                return bo.app.x0_2.n((String) this.argument);
            default:
                return getMessageVersion.T1((Application) this.argument);
        }
    }
}
