/*
 * Zero-argument function whose kind is fixed at construction. Kind 0 returns
 * BackgroundInAppMessagePreparer.g, and every other kind returns Braze.f.
 */
package app.tasks;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class BrazeGetterThunk implements Function0 {
    public final int kind;

    public BrazeGetterThunk(int kind) {
        super();
        this.kind = kind;
    }

    public final Object invoke() {
        Object result;
        // Only 0 is matched explicitly, so kinds 1 and up and all negatives share the default.
        switch (kind) {
            case 0: {
                result = BackgroundInAppMessagePreparer.g();
                break;
            }
            default:
                result = Braze.f();
        }
        return result;
    }
}
