/*
 * Kind 0 returns ld_2.e(), and every other kind returns BrazeUser.L(); no other state is held.
 */
package app.deferred;

import app.core.ld_2;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class LdESupplier implements Function0<Object> {
    /**
     * Fixed at construction; only 0 picks the first branch.
     */
    public final int kind;

    public LdESupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ld_2.e();
            default:
                return BrazeUser.L();
        }
    }
}
