/*
 * No-op primary action for the first voucher panel in ShowcaseLambda; it only returns Unit.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstVoucherAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
