/*
 * Each invoke returns density.n1 applied to the stored value. Both inputs are final, and the
 * result is not cached between calls.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;

public final class DpSupplier2 implements Function0 {
    public final float value;
    public final u1.d_2 density;

    public DpSupplier2(float value, u1.d_2 density) {
        this.density = density;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.density.n1(this.value);
    }
}
