/*
 * Callback that returns Unit for variant 0 and null for any other variant, so callers built with a
 * non-zero value must handle a null result.
 */
package app.showcase.callbacks;

import androidx.compose.runtime.ProvidableCompositionLocal;

import activitylocals.OwnerLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VariantNullAction implements Function0 {

    public final int variant;

    public VariantNullAction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                ProvidableCompositionLocal local = OwnerLocals.local;
                return null;
        }
    }
}
