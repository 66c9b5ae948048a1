/*
 * Kind 0 returns d_2.b() and any other kind returns Braze.p1(), so no call is made until invoke
 * runs.
 */
package app.deferred;

import app.core.d_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class D2Supplier implements Function0<Object> {
    public final int kind;

    public D2Supplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return d_2.b();
            default:
                return Braze.p1();
        }
    }
}
