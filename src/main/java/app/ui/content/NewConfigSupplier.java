/*
 * Returns a new X5_2 built with 0 on every invoke, never reusing an instance.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;

public final class NewConfigSupplier implements Function0 {
    public NewConfigSupplier() {}

    @Override
    public final Object invoke() {
        return new X5_2(0);
    }
}
