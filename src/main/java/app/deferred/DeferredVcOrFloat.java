/*
 * Kind 0 returns vc_2.d(); any other kind returns the constant 1.0f boxed as a Float.
 */
package app.deferred;

import app.core.vc_2;

import kotlin.jvm.functions.Function0;

public final class DeferredVcOrFloat implements Function0 {
    public final int kind;

    public DeferredVcOrFloat(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return vc_2.d();
            default: return Float.valueOf(1.0f);
        }
    }
}
