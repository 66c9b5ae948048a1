/*
 * Returns a new w1_2 on every call. Both arguments must be Integers, or the casts throw before
 * anything is built.
 */
package app.gesture;

import app.compose.material.w1_2;

import kotlin.jvm.functions.Function2;

public final class StateHolderFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        ((Integer) obj2).intValue();
        return new w1_2();
    }
}
