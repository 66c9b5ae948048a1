/*
 * Defers one of two no-argument static getters: selector 0 calls bo.app.g6_2.a(), and any other
 * value calls Braze.G0().
 */
package app.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeGetterThunk implements Function0 {
    public final int selector;

    public BrazeGetterThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.g6_2.a();
            default:
                return Braze.G0();
        }
    }
}
