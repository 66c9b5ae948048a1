/*
 * Payload-free Function0 whose kind selects the supplier: 0 returns i4_2.b(), and any other value
 * returns Braze.Companion.l().
 */
package app.deferred;

import app.core.i4_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class I4Thunk implements Function0 {
    public final int kind;

    public I4Thunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return i4_2.b();
            default:
                // Every kind except 0, including negatives, takes this branch.
                return Braze.Companion.l();
        }
    }
}
