/*
 * Defers one of two no-argument static calls chosen by the stored selector, and returns the chosen
 * call's result unchanged.
 */
package app.deferred;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

public final class ImmersiveMessageThunk implements Function0 {
    public final int selector;

    public ImmersiveMessageThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls bo.app.t1_2.d(), and every other value calls
        // InAppMessageImmersiveBase.m().
        switch (this.selector) {
            case 0:
                return bo.app.t1_2.d();
            default:
                return InAppMessageImmersiveBase.m();
        }
    }
}
