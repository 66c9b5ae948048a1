/*
 * Function0 that returns one of three values by its fixed kind: two come from static calls, and
 * the rest get a shared singleton.
 */
package app.braze.callbacks;

import app.core.t1_2;

import com.braze.support.f_2;

import defaults.DefaultProvider;

import kotlin.jvm.functions.Function0;

public final class ImageOrLocaleSupplier implements Function0 {
    public final int kind;

    public ImageOrLocaleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return f_2.a();
            case 1:
                return t1_2.c();
            default:
                // The same DefaultProvider instance is returned for every kind above 1 or below 0.
                return DefaultProvider.INSTANCE;
        }
    }
}
