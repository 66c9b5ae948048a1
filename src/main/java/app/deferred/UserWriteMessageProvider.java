/*
 * Returns the user store's write message on each invoke and holds no state.
 */
package app.deferred;

import app.core.UserStore;

import kotlin.jvm.functions.Function0;

public final class UserWriteMessageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return UserStore.writeMessage();
    }
}
