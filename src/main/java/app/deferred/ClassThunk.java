/*
 * Kind 0 passes a Class arg to f7_2.d. Any other kind reads the KEY_SKU value from an
 * OosRecommendationsViewModel's saved state and returns it as a String.
 */
package app.deferred;

import app.core.f7_2;

import app.purchase.ui.OosRecommendationsViewModel;

import kotlin.jvm.functions.Function0;

public final class ClassThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public ClassThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return f7_2.d((Class) this.arg);
            default:
                OosRecommendationsViewModel viewModel = (OosRecommendationsViewModel) this.arg;
                Object result = viewModel.savedStateHandle.get("KEY_SKU");
                // A missing KEY_SKU entry, or one stored as null, throws IllegalArgumentException
                // instead of returning null. A non-String value fails at the cast below with
                // ClassCastException.
                if (result == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (String) result;
        }
    }
}
