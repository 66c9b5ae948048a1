/*
 * Each invoke() call defers to a5_2.a() and returns its result.
 */
package app.deferred;

import app.core.a5_2;

import kotlin.jvm.functions.Function0;

public final class DeferredA5Value implements Function0 {
    @Override
    public final Object invoke() {
        return a5_2.a();
    }
}
