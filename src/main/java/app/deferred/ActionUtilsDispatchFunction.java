/*
 * Packages a choice between two static calls as a Kotlin Function0, so the call can be handed off
 * and run later.
 */
package app.deferred;

import com.braze.push.BrazeNotificationActionUtils;

import kotlin.jvm.functions.Function0;

// Runs one of two suppliers, chosen by kind.
public final class ActionUtilsDispatchFunction
    implements Function0 {

    public final int kind;

    public ActionUtilsDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only 0 selects bo.app.c7_2.k(); 1 and every other value reach the default.
        switch (kind) {
            case 0: return bo.app.c7_2.k();
            default: return BrazeNotificationActionUtils.c();
        }
    }
}
