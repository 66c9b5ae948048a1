/*
 * Returns a boxed Float of zero, written as the hex literal 0x0p0f, on every invoke.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;

public final class ZeroFloatSupplier implements Function0 {
    public ZeroFloatSupplier() {}

    @Override
    public final Object invoke() {
        return Float.valueOf(0x0p0f);
    }
}
