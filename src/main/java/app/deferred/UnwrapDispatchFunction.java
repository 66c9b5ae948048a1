/*
 * Captures an argument and a kind, and on invoke passes the argument to one of two static calls.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.u6_2;

import kotlin.jvm.functions.Function0;

// Runs one of two calls on the captured argument, chosen by kind.
public final class UnwrapDispatchFunction
    implements Function0 {

    public final Object arg;
    public final int kind;

    public UnwrapDispatchFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // The String cast selects the u6_2.a(String) overload at compile time, distinct from
            // the LinkedHashMap overload that MapDispatchFunction calls.
            case 0: return u6_2.a((String) arg);
            default: {
                return getMessageVersion.B((Application) arg);
            }
        }
    }
}
