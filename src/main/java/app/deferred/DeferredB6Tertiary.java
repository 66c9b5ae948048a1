/*
 * Each invoke() call defers to b6_2.e() and returns its result.
 */
package app.deferred;

import app.core.b6_2;

import kotlin.jvm.functions.Function0;

public final class DeferredB6Tertiary implements Function0 {
    @Override
    public final Object invoke() {
        return b6_2.e();
    }
}
