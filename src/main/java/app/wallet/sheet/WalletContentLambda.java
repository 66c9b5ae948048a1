/*
 * Captures a sheet state, three callbacks and a modifier. On each invoke it passes them unchanged,
 * with the composer, to WalletSheetKt.SheetContent.
 */
package app.wallet.sheet;

import app.wallet.inject.WalletActionBottomSheetState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class WalletContentLambda implements Function2 {

    public final WalletActionBottomSheetState state;

    public final Function0 onSelect;

    public final Function0 onDismiss;

    public final Function0 onClear;

    public final l_2 ownerState;

    /**
     * The trailing int is not stored.
     */
    public WalletContentLambda(WalletActionBottomSheetState walletActionBottomSheetState, Function0 function0, Function0 function02, Function0 function03, l_2 modifier, int i) {
        this.state = walletActionBottomSheetState;
        this.onSelect = function0;
        this.onDismiss = function02;
        this.onClear = function03;
        this.ownerState = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The callbacks go in constructor order: second, third and fourth constructor arguments
        // fill the second, third and fourth parameters.
        WalletSheetKt.SheetContent(this.state, this.onSelect, this.onDismiss, this.onClear, this.ownerState, composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
