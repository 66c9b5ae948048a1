/*
 * Defers one of three static calls behind a Kotlin Function0, chosen once by the kind given to the
 * constructor.
 */
package app.deferred;

import app.core.fe_2;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

// Runs one of three suppliers, chosen by kind.
public final class PreparerDispatchFunction
    implements Function0 {

    public final int kind;

    public PreparerDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only 0 and 1 are matched; every other kind reaches Braze.l1().
        switch (kind) {
            case 0: return fe_2.c();
            case 1: return BackgroundInAppMessagePreparer.i();
            default: return Braze.l1();
        }
    }
}
