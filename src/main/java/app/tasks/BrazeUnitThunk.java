/*
 * Zero-argument function that calls BackgroundInAppMessagePreparer.r when kind is 0 and Braze.U
 * for any other kind, returning the call's result.
 */
package app.tasks;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class BrazeUnitThunk implements Function0 {
    public final int kind;

    public BrazeUnitThunk(int kind) {
        super();
        this.kind = kind;
    }

    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0: {
                result = BackgroundInAppMessagePreparer.r();
                break;
            }
            default: {
                result = Braze.U();
            }
        }
        return result;
    }
}
