/*
 * Composable lambda that calls VoucherScreenKt2.VoucherScreen again with the eleven captured
 * arguments, the current composer and the captured flags with bit 0 set. The integer passed at
 * call time is unboxed and ignored, so every run uses the flags fixed at construction.
 */
package app.voucher.ui;

import app.voucher2.CheckoutWellaRiaState;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final CheckoutWellaRiaState actions;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function1 onChange;
    public final Function1 onInput;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function1 onSubmit;
    public final Function0 onCancel;
    public final int changedFlags;

    /**
     * Parameters map to fields by position, not by name: function12 is stored as onChange,
     * function06 to function09 as onClose, onConfirm, onRetry and onCancel, and function13 as
     * onSubmit.
     */
    public ScaffoldLambda(CheckoutWellaRiaState checkoutWellaRiaState, Function1 function1, Function2 content, Function1 function12, Function1 onInput, Function0 onBack, Function0 function06, Function0 function07, Function0 function08, Function1 function13, Function0 function09, int i) {
        this.actions = checkoutWellaRiaState;
        this.onSelect = function1;
        this.content = content;
        this.onChange = function12;
        this.onInput = onInput;
        this.onBack = onBack;
        this.onClose = function06;
        this.onConfirm = function07;
        this.onRetry = function08;
        this.onSubmit = function13;
        this.onCancel = function09;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets bit 0 before l1_2.a; for example, captured 8 becomes 9, while an odd
        // value such as 9 is unchanged.
        int updatedFlags = l1_2.a(this.changedFlags | 1);
        VoucherScreenKt2.VoucherScreen(this.actions, this.onSelect, this.content, this.onChange, this.onInput, this.onBack, this.onClose, this.onConfirm, this.onRetry, this.onSubmit, this.onCancel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
