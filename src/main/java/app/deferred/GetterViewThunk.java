/*
 * Defers one of three no-argument static calls, picked by the selector fixed at construction.
 */
package app.deferred;

import app.core.g8_2;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;

import kotlin.jvm.functions.Function0;

public final class GetterViewThunk implements Function0 {
    public final int selector;

    public GetterViewThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 calls g8_2.l() and 1 calls InAppMessageViewUtils.b(). Every other value, including
        // negatives, falls through to Braze.O0().
        switch (this.selector) {
            case 0:
                return g8_2.l();
            case 1:
                return InAppMessageViewUtils.b();
            default:
                return Braze.O0();
        }
    }
}
