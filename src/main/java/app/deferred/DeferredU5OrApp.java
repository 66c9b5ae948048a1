/*
 * Holds one argument and a kind; kind 0 passes an Integer to u5_2.b, and any other kind passes an
 * Application to getMessageVersion.U1.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.u5_2;

import kotlin.jvm.functions.Function0;

public final class DeferredU5OrApp implements Function0 {
    public final int kind;
    /**
     * Must be an Integer for kind 0 or an Application otherwise; a wrong type only fails, with
     * ClassCastException, when invoke() runs.
     */
    public final Object value;

    public DeferredU5OrApp(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return u5_2.b((Integer) value);
            default: return getMessageVersion.U1((Application) value);
        }
    }
}
