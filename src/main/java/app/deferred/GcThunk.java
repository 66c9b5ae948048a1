/*
 * Defers one of two static getters. Selector 0 returns gc_2.l() and any other selector returns
 * Braze.S(); only the selector is stored.
 */
package app.deferred;

import app.core.gc_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class GcThunk implements Function0 {
    public final int selector;

    public GcThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return gc_2.l();
            default:
                return Braze.S();
        }
    }
}
