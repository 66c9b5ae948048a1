/*
 * No-argument callback whose mode is fixed at construction: mode 0 returns Unit, and any other
 * mode returns the result of BrazeUser.u().
 */
package app.home;

import com.braze.BrazeUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrBrazeUserProvider implements Function0 {
    public final int mode;

    public UnitOrBrazeUserProvider(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return BrazeUser.u();
        }
    }
}
