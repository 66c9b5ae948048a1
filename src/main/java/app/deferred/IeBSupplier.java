/*
 * Kind 0 returns ie_2.P(); every other kind returns the result of Braze.Companion.m(). Nothing
 * besides kind is captured.
 */
package app.deferred;

import app.core.ie_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class IeBSupplier implements Function0<Object> {
    public final int kind;

    public IeBSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ie_2.P();
            default:
                return Braze.Companion.m();
        }
    }
}
