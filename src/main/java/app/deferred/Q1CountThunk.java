/*
 * Stateless Function0 that returns q1_2.c() each time invoke runs, without caching it.
 */
package app.deferred;

import app.core.q1_2;

import kotlin.jvm.functions.Function0;

public final class Q1CountThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return q1_2.c();
    }
}
