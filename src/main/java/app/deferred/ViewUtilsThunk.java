/*
 * Defers one of three no-argument static calls, chosen by the selector set at construction.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;

import kotlin.jvm.functions.Function0;

public final class ViewUtilsThunk implements Function0 {
    public final int selector;

    public ViewUtilsThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 calls bo.app.g6_2.c() and 1 calls InAppMessageViewUtils.a(). Every other value calls
        // Braze.Q1().
        switch (this.selector) {
            case 0:
                return bo.app.g6_2.c();
            case 1:
                return InAppMessageViewUtils.a();
            default:
                return Braze.Q1();
        }
    }
}
