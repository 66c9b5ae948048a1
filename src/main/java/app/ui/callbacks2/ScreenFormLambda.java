/*
 * Two-argument function object that forwards a voucher input state, an i1_2 value, change, submit
 * and cancel callbacks and an l_2 value to VoucherInputComposables.voucherInput. It uses the fixed
 * flags l1_2.a(49).
 */
package app.ui.callbacks2;

import E.i1_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ScreenFormLambda implements Function2 {
    public final VoucherInputState viewModel;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Function0 onCancel;
    public final l_2 modifier;
    public final i1_2 inputState;

    /**
     * The parameter named viewModel is the l_2 value stored in the field modifier, and state goes
     * into the field named viewModel. flags is not kept, so the call always uses 49.
     */
    public ScreenFormLambda(VoucherInputState state, i1_2 inputState, Function1 onChange, Function1 onSubmit, Function0 onCancel, l_2 viewModel, int flags) {
        this.viewModel = state;
        this.inputState = inputState;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.modifier = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        VoucherInputComposables.voucherInput(this.viewModel, this.inputState, this.onChange, this.onSubmit, this.onCancel, this.modifier, composer, l1_2.a(49));
        return Unit.INSTANCE;
    }
}
