/*
 * Defers one of three actions by kind. Kind 0 passes an md_2 to ld_2.a. Kind 1 sends
 * SetPreferencesClick to a one-argument callback, and any other kind sends OnLoginClick to an
 * AccountViewModel.
 */
package app.deferred;

import app.core.ld_2;
import app.core.md_2;

import account.ui.AccountViewModel;
import account.ui.OnLoginClick;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LdModelThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public LdModelThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return ld_2.a((md_2) this.arg);
            case 1:
                ((Function1) this.arg).invoke(AccountDetailsEvent.SetPreferencesClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((AccountViewModel) this.arg).onEvent(OnLoginClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
