/*
 * Two-argument function object that forwards an extended voucher card model, an l_2 value and
 * three callbacks to VoucherCardKt.VoucherCard. It uses the first argument as q_2 and ignores the
 * second.
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class SurveyContentLambda implements Function2 {
    public final VoucherCardExtendedUiModel viewModel;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final l_2 modifier;
    public final Function0 onThird;
    public final int flags;

    /**
     * flagsA is not stored. The call always uses l1_2.a(1) as its first flag value and passes
     * flags unchanged as the last argument.
     */
    public SurveyContentLambda(VoucherCardExtendedUiModel viewModel, l_2 modifier, Function0 onFirst, Function0 onSecond, Function0 onThird, int flagsA, int flags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        VoucherCardKt.VoucherCard(this.viewModel, this.modifier, this.onFirst, this.onSecond, this.onThird, composer, l1_2.a(1), this.flags);
        return Unit.INSTANCE;
    }
}
