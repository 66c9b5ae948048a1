/*
 * Defers one of two calls on two stored objects by mode: mode 0 passes a Context and an h_2 to
 * h_2.a, and every other mode passes an fg_2 and a j9_2 to fg_2.a.
 */
package lambdas;

import android.content.Context;

import app.core.fg_2;
import app.core.j9_2;

import kotlin.jvm.functions.Function0;

public final class StoreOpenFunction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public StoreOpenFunction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return com.braze.storage.h_2.a((Context) this.first, (com.braze.storage.h_2) this.second);
            default:
                return fg_2.a((fg_2) this.first, (j9_2) this.second);
        }
    }
}
