/*
 * Defers one of two static calls on the stored argument, chosen by a selector fixed at
 * construction.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

public final class UserErrorThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public UserErrorThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 passes the argument as a String to bo.app.u7_2.e. Any other value passes it
        // as an Application to getMessageVersion.l.
        switch (this.selector) {
            case 0:
                return bo.app.u7_2.e((String) this.argument);
            default:
                return getMessageVersion.l((Application) this.argument);
        }
    }
}
