/*
 * Defers one of three no-argument static calls, chosen by the selector set at construction.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class PreparerBrazeThunk implements Function0 {
    public final int selector;

    public PreparerBrazeThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 calls bo.app.g6_2.b() and 1 calls BackgroundInAppMessagePreparer.h(). Any other value
        // calls Braze.B().
        switch (this.selector) {
            case 0:
                return bo.app.g6_2.b();
            case 1:
                return BackgroundInAppMessagePreparer.h();
            default:
                return Braze.B();
        }
    }
}
