/*
 * On invoke, kind 0 returns cg_2.b() and any other kind returns Braze.j0(); neither branch uses
 * captured data.
 */
package app.deferred;

import app.core.cg_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class CgSupplier implements Function0<Object> {
    public final int kind;

    public CgSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return cg_2.b();
            default:
                return Braze.j0();
        }
    }
}
