/*
 * Function0 that returns StringUtils.b() for kind 0 and s1_2.p() for every other kind, calling it
 * again on each invoke.
 */
package app.braze.callbacks;

import app.core.s1_2;

import com.braze.support.StringUtils;

import kotlin.jvm.functions.Function0;

public final class StringOrStateSupplier implements Function0 {
    public final int kind;

    public StringOrStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringUtils.b();
            default:
                return s1_2.p();
        }
    }
}
