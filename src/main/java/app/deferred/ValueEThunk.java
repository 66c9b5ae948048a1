/*
 * Defers the static call y3_2.e() until invoke and returns its result unchanged.
 */
package app.deferred;

import app.core.y3_2;

import kotlin.jvm.functions.Function0;

public final class ValueEThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return y3_2.e();
    }
}
