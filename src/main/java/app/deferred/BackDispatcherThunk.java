/*
 * Defers one of two actions picked by a fixed selector: a static call on a stored String, or
 * building a back-press dispatcher around a stored owner.
 */
package app.deferred;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function0;

public final class BackDispatcherThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public BackDispatcherThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.l3_2.h((String) this.argument);
            default:
                // Each invoke builds a new OnBackPressedDispatcher whose fallback Runnable calls
                // w_2.a on the captured owner, so no dispatcher is shared between calls.
                final androidx.activity.w_2 dispatcherOwner = (androidx.activity.w_2) this.argument;
                return new OnBackPressedDispatcher(() -> androidx.activity.w_2.a(dispatcherOwner));
        }
    }
}
