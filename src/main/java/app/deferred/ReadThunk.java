/*
 * Defers the static call r_2.k() until invoke and returns its result.
 */
package app.deferred;

import app.core.r_2;

import kotlin.jvm.functions.Function0;

public final class ReadThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return r_2.k();
    }
}
