/*
 * Composable lambda that calls VoucherComposables2.VoucherInputSection with the captured callback,
 * two Function0 values, modifier and flags, ignoring the flags given at call time.
 */
package app.voucher.ui;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ScreenContentLambda implements Function2 {
    public final ActionCallback theme;
    public final Function0 onBack;
    public final Function0 onClose;
    public final l_2 modifier;
    public final int changedFlags;

    /**
     * The ActionCallback parameter is named function2 but stored in theme; the first Function0
     * becomes onBack and the second becomes onClose.
     */
    public ScreenContentLambda(ActionCallback function2, Function0 function0, Function0 function02, l_2 modifier2, int i) {
        this.theme = function2;
        this.onBack = function0;
        this.onClose = function02;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on, so flags 0 become 1 before l1_2.a.
        int updatedFlags = l1_2.a(this.changedFlags | 1);
        Function0 function0 = this.onClose;
        VoucherComposables2.VoucherInputSection(this.theme, this.onBack, function0, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
