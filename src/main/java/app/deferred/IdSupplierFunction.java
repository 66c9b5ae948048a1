/*
 * Defers the call to ie_2.b() until invoke and returns its result as is.
 */
package app.deferred;

import app.core.ie_2;

import kotlin.jvm.functions.Function0;

public final class IdSupplierFunction
    implements Function0 {

    @Override
    public Object invoke() {
        return ie_2.b();
    }
}
