/*
 * Defers the call to bo.app.c7_2.j() until invoke and returns its result.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplierFunction
    implements Function0 {

    @Override
    public Object invoke() {
        return bo.app.c7_2.j();
    }
}
