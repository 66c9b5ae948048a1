/*
 * A Function0 that returns a new S1_2.f(Boolean.FALSE) on each call, so every caller starts from
 * false.
 */
package app.registration;

import h0.S1_2;

import kotlin.jvm.functions.Function0;

public final class PasswordVisibleDefault implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return S1_2.f(Boolean.FALSE);
    }
}
