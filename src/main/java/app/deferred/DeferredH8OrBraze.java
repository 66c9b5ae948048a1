/*
 * Kind 0 returns h8_2.l() and any other kind returns Braze.e(); the choice is made again on each
 * invoke().
 */
package app.deferred;

import app.core.h8_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class DeferredH8OrBraze implements Function0 {
    public final int kind;

    public DeferredH8OrBraze(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return h8_2.l();
            default: return Braze.e();
        }
    }
}
