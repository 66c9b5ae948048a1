/*
 * Each invoke() call defers to vc_2.c() and returns its result.
 */
package app.deferred;

import app.core.vc_2;

import kotlin.jvm.functions.Function0;

public final class DeferredVc implements Function0 {
    @Override
    public final Object invoke() {
        return vc_2.c();
    }
}
