/*
 * Reads the WalletActionBottomSheetState stored under "KEY_STATE" in the fragment's arguments,
 * through Z1.c_2.a. It fails fast when no value is found.
 */
package app.wallet.sheet;

import app.wallet.inject.WalletActionBottomSheetState;

import kotlin.jvm.functions.Function0;

public final class StateArgumentProvider implements Function0 {

    public final WalletActionsSheet fragment;

    public StateArgumentProvider(WalletActionsSheet walletActionsSheet) {
        this.fragment = walletActionsSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // AndroidX requireArguments throws IllegalStateException when the fragment has no
        // arguments bundle.
        Object parcelable = Z1.c_2.a(this.fragment.requireArguments(), "KEY_STATE", WalletActionBottomSheetState.class);
        // A missing or null entry turns into IllegalArgumentException rather than a null result.
        if (parcelable == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return (WalletActionBottomSheetState) parcelable;
    }
}
