/*
 * Zero-argument function chosen by kind. Kind 0 calls BackgroundInAppMessagePreparer.k, kind 1
 * returns StateCollector.stateOf applied to an empty string, and every other kind calls Braze.Z0.
 */
package app.tasks;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import runtime.StateCollector;

import kotlin.jvm.functions.Function0;

public final class BrazeValuesThunk implements Function0 {
    public final int kind;

    public BrazeValuesThunk(int kind) {
        super();
        this.kind = kind;
    }

    public final Object invoke() {
        Object result;
        // The branch depends only on the final kind field, so repeated calls on one instance
        // always reach the same target.
        switch (kind) {
            case 0: {
                result = BackgroundInAppMessagePreparer.k();
                break;
            }
            case 1: {
                result = StateCollector.stateOf("");
                break;
            }
            default: {
                result = Braze.Z0();
            }
        }
        return result;
    }
}
