/*
 * Defers the call to ag_2.n() until invoke, which returns its result unchanged.
 */
package app.deferred;

import app.core.ag_2;

import kotlin.jvm.functions.Function0;

public final class AgentSupplierFunction
    implements Function0 {

    @Override
    public Object invoke() {
        return ag_2.n();
    }
}
