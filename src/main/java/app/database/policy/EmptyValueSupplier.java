/*
 * Returns the same PolicyValue.EMPTY reference on each invocation and takes no input.
 */
package app.database.policy;

import kotlin.jvm.functions.Function0;

public final class EmptyValueSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PolicyValue.EMPTY;
    }
}
