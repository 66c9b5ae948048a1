/*
 * Stateless Function0 that returns b8_2.k() each time it is invoked, with nothing cached.
 */
package app.deferred;

import app.core.b8_2;

import kotlin.jvm.functions.Function0;

public final class B8Thunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return b8_2.k();
    }
}
