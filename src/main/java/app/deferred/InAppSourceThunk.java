/*
 * Defers one of two no-argument static calls chosen by the stored selector, and returns the chosen
 * call's result unchanged.
 */
package app.deferred;

import app.core.y3_2;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class InAppSourceThunk implements Function0 {
    public final int selector;

    public InAppSourceThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls y3_2.d(), and every other value calls
        // DefaultInAppMessageViewWrapper.e().
        switch (this.selector) {
            case 0:
                return y3_2.d();
            default:
                return DefaultInAppMessageViewWrapper.e();
        }
    }
}
