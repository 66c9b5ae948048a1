package app.deferred;

import app.core.UserStore;

import com.braze.BrazeUser;
import com.braze.enums.GeofenceTransitionType;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

import account.ui.AccountViewModel;
import account.ui.OnWalletClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class UserEventThunk implements Function0 {
    public final int kind;
    public final Object target;
    public final String argument;

    public UserEventThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = null;
    }

    /**
     * The selector sits in the middle of the parameter list; selector 0 takes kind 4 and any other
     * kind 5, each with the String argument and a second argument.
     */
    public UserEventThunk(String str, int i, Object obj) {
        this.kind = i == 0 ? 4 : 5;
        this.argument = str;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind fixes the target's type: UserStore for 0, Function1 for 1, AccountViewModel for 2
        // and String for the rest but 4 and 5, which read argument with a GeofenceTransitionType or a
        // JSONObject target. Kinds 1 and 2 dispatch an event and return Unit.
        switch (kind) {
            case 0: return UserStore.describeStore(((UserStore) target));
            case 1:
                ((Function1) target).invoke(AccountDetailsEvent.EditPhoneClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((AccountViewModel) target).onEvent(OnWalletClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4: return bo.app.m1_2.b(argument, (GeofenceTransitionType) target);
            case 5: return BrazeUser.s(argument, (JSONObject) target);
            default: return BrazeUser.describeAttribute(((String) target));
        }
    }
}
