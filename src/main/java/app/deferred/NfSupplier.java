/*
 * Returns the no-argument nf_2.a(), calling it again on every invocation.
 */
package app.deferred;

import app.core.nf_2;

import kotlin.jvm.functions.Function0;

public final class NfSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return nf_2.a();
    }
}
