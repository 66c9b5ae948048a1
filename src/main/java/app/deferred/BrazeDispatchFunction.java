/*
 * Defers one of two static calls behind a Kotlin Function0, with kind fixed per instance so
 * repeated invokes make the same call.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

// Runs one of two suppliers, chosen by kind.
public final class BrazeDispatchFunction
    implements Function0 {

    public final int kind;

    public BrazeDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls bo.app.d2_2.a(); every other kind calls BrazeNotificationUtils.J().
        switch (kind) {
            case 0: return bo.app.d2_2.a();
            default: {
                return BrazeNotificationUtils.J();
            }
        }
    }
}
