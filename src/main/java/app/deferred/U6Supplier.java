/*
 * Kind 0 passes arg as a String to u6_2.a; any other kind passes it as an Application to
 * getMessageVersion.C1. A mismatched arg fails with ClassCastException only when invoke runs.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.u6_2;

import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class U6Supplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public U6Supplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return u6_2.a((String) arg);
            default:
                return getMessageVersion.C1((Application) arg);
        }
    }
}
