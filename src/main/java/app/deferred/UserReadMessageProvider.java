/*
 * Returns the user store's read message on each invoke and keeps no state.
 */
package app.deferred;

import app.core.UserStore;

import kotlin.jvm.functions.Function0;

public final class UserReadMessageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return UserStore.readMessage();
    }
}
