/*
 * Stateless Function0 that returns s1_2.f() on every invoke, with nothing cached.
 */
package app.deferred;

import app.core.s1_2;

import kotlin.jvm.functions.Function0;

public final class S1FlagThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return s1_2.f();
    }
}
