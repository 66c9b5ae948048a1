/*
 * Defers the static call kg_2.a() until invoke and returns its result unchanged.
 */
package app.deferred;

import app.core.kg_2;

import kotlin.jvm.functions.Function0;

public final class SignatureThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kg_2.a();
    }
}
