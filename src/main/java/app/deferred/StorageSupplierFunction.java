/*
 * Defers the call to bo.app.q4_2.i() until invoke and returns its result.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class StorageSupplierFunction
    implements Function0 {

    @Override
    public Object invoke() {
        return bo.app.q4_2.i();
    }
}
