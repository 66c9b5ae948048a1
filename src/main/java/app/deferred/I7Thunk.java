/*
 * Payload-free Function0 whose kind selects the supplier: 0 returns i7_2.a(), and any other value
 * returns Braze.Companion.q().
 */
package app.deferred;

import app.core.i7_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class I7Thunk implements Function0 {
    public final int kind;

    public I7Thunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return i7_2.a();
            default:
                // Every kind except 0, including negatives, takes this branch.
                return Braze.Companion.q();
        }
    }
}
