/*
 * Wraps one deferred call behind Kotlin's no-argument function type, picked by kind: kind 0 passes
 * arg as a w1_2 to w1_2.c, and any other kind sends OnBackClicked.INSTANCE to arg as a
 * one-argument callback.
 */
package app.deferred;

import app.category.detail.OnBackClicked;

import app.core.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Holder; [kind] picks the captured receiver / payload. */
public final class ActionSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public ActionSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return w1_2.c((w1_2) arg);
            default:
                ((Function1<OnBackClicked, Unit>) arg).invoke(OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
