/*
 * Stateless Function0 that returns p9_2.a() on each invoke, with no argument and no caching.
 */
package app.deferred;

import app.core.p9_2;

import kotlin.jvm.functions.Function0;

public final class ProviderThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return p9_2.a();
    }
}
