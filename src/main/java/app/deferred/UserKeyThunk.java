/*
 * Holds a String and a kind. Kind 0 describes the string as a user store key, and any other kind
 * describes it as a Braze user id.
 */
package app.deferred;

import app.core.UserStore;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class UserKeyThunk implements Function0 {
    public final int kind;
    public final String text;

    public UserKeyThunk(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return UserStore.describeKey(text);
            default: return BrazeUser.describeUserId(text);
        }
    }
}
