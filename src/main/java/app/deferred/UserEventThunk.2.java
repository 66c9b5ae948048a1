package app.deferred;

import com.braze.BrazeUser;
import com.braze.enums.GeofenceTransitionType;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * The first argument is typed String, so only the second needs a cast: a GeofenceTransitionType
 * for 0, a JSONObject otherwise.
 */
public final class UserEventThunk implements Function0 {
    public final String argument;
    public final Object secondArgument;
    public final int selector;

    /**
     * The selector sits in the middle of the parameter list, unlike the other thunks.
     */
    public UserEventThunk(String str, int i, Object obj) {
        this.selector = i;
        this.argument = str;
        this.secondArgument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.m1_2.b(this.argument, (GeofenceTransitionType) this.secondArgument);
            default:
                return BrazeUser.s(this.argument, (JSONObject) this.secondArgument);
        }
    }
}
