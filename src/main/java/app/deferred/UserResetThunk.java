/*
 * Kind 0 returns the user store's reset message, and any other kind returns the Braze user's
 * attribute message. No target is held.
 */
package app.deferred;

import app.core.UserStore;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class UserResetThunk implements Function0 {
    public final int kind;

    public UserResetThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return UserStore.resetMessage();
            default: return BrazeUser.attributeMessage();
        }
    }
}
