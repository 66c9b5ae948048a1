/*
 * Defers the call to n4_2.h() until invoke and returns its result as is.
 */
package app.deferred;

import app.core.n4_2;

import kotlin.jvm.functions.Function0;

public final class HashSupplierFunction
    implements Function0 {

    @Override
    public Object invoke() {
        return n4_2.h();
    }
}
