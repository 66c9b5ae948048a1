/*
 * Function0 that does nothing and always returns Unit.INSTANCE.
 */
package app.voucher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
