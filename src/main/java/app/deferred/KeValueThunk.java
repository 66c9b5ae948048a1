/*
 * Defers the static call ke_2.b() until invoke and returns its result unchanged.
 */
package app.deferred;

import app.core.ke_2;

import kotlin.jvm.functions.Function0;

public final class KeValueThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ke_2.b();
    }
}
