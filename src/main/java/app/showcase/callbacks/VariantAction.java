/*
 * Zero-argument callback whose result depends on the variant fixed at construction: variant 0
 * returns Unit, and any other value returns DefaultLocalValue.INSTANCE.
 */
package app.showcase.callbacks;

import androidx.compose.runtime.ProvidableCompositionLocal;

import uilocals.DefaultLocalValue;
import uilocals.LocalProviders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VariantAction implements Function0 {

    public final int variant;

    public VariantAction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Every non-zero variant, negative ones included, takes this branch.
                ProvidableCompositionLocal local = LocalProviders.local;
                return DefaultLocalValue.INSTANCE;
        }
    }
}
