/*
 * Wraps one of two deferred calls as a Kotlin Function0. The selector, fixed at construction,
 * picks which call runs, and each invoke feeds it the stored argument.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

public final class ApplicationVersionThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public ApplicationVersionThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 casts the argument to bo.app.u7_2. Every other value, negatives included,
        // casts it to Application, so a mismatched argument throws ClassCastException only when
        // invoked.
        switch (this.selector) {
            case 0:
                return bo.app.u7_2.a((bo.app.u7_2) this.argument);
            default:
                return getMessageVersion.c2((Application) this.argument);
        }
    }
}
