package app.deferred;

import app.core.UserStore;

import com.braze.BrazeUser;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

import account.ui.AccountViewModel;
import account.ui.OnWalletClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserEventThunk implements Function0 {
    public final int kind;
    public final Object target;

    public UserEventThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind fixes the target's type: UserStore for 0, Function1 for 1, AccountViewModel for 2
        // and String for the rest. Kinds 1 and 2 dispatch an event and return Unit.
        switch (kind) {
            case 0: return UserStore.describeStore(((UserStore) target));
            case 1:
                ((Function1) target).invoke(AccountDetailsEvent.EditPhoneClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((AccountViewModel) target).onEvent(OnWalletClicked.INSTANCE);
                return Unit.INSTANCE;
            default: return BrazeUser.describeAttribute(((String) target));
        }
    }
}
