/*
 * No-op secondary action for the second voucher panel in ShowcaseLambda; it returns Unit.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondVoucherSecondaryAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
