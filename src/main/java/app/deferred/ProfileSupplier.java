/*
 * Kind 0 returns i7_2.b() and every other kind returns Braze.Companion.j(); nothing else is
 * captured, so each invoke repeats the call.
 */
package app.deferred;

import app.core.i7_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ProfileSupplier implements Function0<Object> {
    public final int kind;

    public ProfileSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return i7_2.b();
            default:
                return Braze.Companion.j();
        }
    }
}
