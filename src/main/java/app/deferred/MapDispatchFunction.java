/*
 * Captures an argument and a kind, and on invoke passes the argument to one of two static calls.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.u6_2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

// Runs one of two calls on the captured argument, chosen by kind.
public final class MapDispatchFunction
    implements Function0 {

    /**
     * Its runtime type must fit kind: a LinkedHashMap for kind 0, an Application for any other, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object arg;
    public final int kind;

    public MapDispatchFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return u6_2.a((LinkedHashMap) arg);
            default: {
                return getMessageVersion.D((Application) arg);
            }
        }
    }
}
