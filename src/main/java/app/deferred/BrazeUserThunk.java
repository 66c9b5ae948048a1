/*
 * Defers one of three actions by kind. Kind 0 passes an l7_2 to l7_2.a, kind 1 sends
 * OnPrivacyPolicyClicked to an AccountViewModel, and any other kind passes a String to
 * BrazeUser.X.
 */
package app.deferred;

import app.core.l7_2;

import account.ui.AccountViewModel;
import account.ui.OnPrivacyPolicyClicked;

import com.braze.BrazeUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeUserThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public BrazeUserThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return l7_2.a((l7_2) this.arg);
            case 1:
                ((AccountViewModel) this.arg).onEvent(OnPrivacyPolicyClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                // A null arg passes the String cast and reaches BrazeUser.X unchanged.
                return BrazeUser.X((String) this.arg);
        }
    }
}
