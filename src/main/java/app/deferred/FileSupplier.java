/*
 * Returns the no-argument b4_2.a(), calling it again on every invocation.
 */
package app.deferred;

import app.core.b4_2;

import kotlin.jvm.functions.Function0;

public final class FileSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return b4_2.a();
    }
}
