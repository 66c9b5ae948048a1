/*
 * Defers one of three static calls behind a Kotlin Function0, with the choice fixed by the kind
 * passed at construction.
 */
package app.deferred;

import app.lambda.getMessageVersion;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

// Runs one of three suppliers, chosen by kind.
public final class ManagerDispatchFunction
    implements Function0 {

    public final int kind;

    public ManagerDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 are matched exactly; 2, negatives and anything larger all reach
        // getMessageVersion.E().
        switch (kind) {
            case 0: return bo.app.w1_2.g();
            case 1: return BrazeInAppMessageManager.A();
            default: return getMessageVersion.E();
        }
    }
}
