/*
 * Captures an argument and a kind, and on invoke hands the argument to one of two static calls as
 * a Kotlin Function0.
 */
package app.deferred;

import app.core.ed_2;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

// Runs one of two calls on the captured argument, chosen by kind.
public final class NotificationDispatchFunction
    implements Function0 {

    /**
     * Must be an ed_2 for kind 0 and an Integer for every other kind; a mismatched type fails the
     * cast with ClassCastException.
     */
    public final Object arg;
    public final int kind;

    public NotificationDispatchFunction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return bo.app.d5_2.a((ed_2) arg);
            default: {
                return BrazeNotificationUtils.V((Integer) arg);
            }
        }
    }
}
