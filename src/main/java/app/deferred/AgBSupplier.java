/*
 * Supplies a value lazily: kind 0 returns whatever ag_2.c() yields, and every other kind returns
 * the fixed float 1.0, boxed because invoke returns Object.
 */
package app.deferred;

import app.compose.material.MaterialLocals;
import app.state.LocalKey;

import app.core.ag_2;

import kotlin.jvm.functions.Function0;

public final class AgBSupplier implements Function0<Object> {
    public final int kind;

    public AgBSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ag_2.c();
            default:
                LocalKey key = MaterialLocals.defaultKey;
                return 1.0f;
        }
    }
}
