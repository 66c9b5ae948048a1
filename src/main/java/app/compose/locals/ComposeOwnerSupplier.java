/*
 * Yields a value chosen by a fixed mode when invoked: mode 0 throws IllegalStateException, and any
 * other mode returns Braze.z().
 */
package app.compose.locals;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ComposeOwnerSupplier implements Function0 {
    public final int mode;

    public ComposeOwnerSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 never produces a value, so a caller that reaches it gets the exception
            // instead.
            case 0:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                return Braze.z();
        }
    }
}
