/*
 * Restart lambda for two content composables, chosen by constructor. A HelpCenterProductsViewState
 * sets kind 0 and re-renders PanelContent. A BottomSheetAddressState sets kind 1 and re-renders
 * AddressBookContent. Both branches pass the captured modifier and Function1 callback and always
 * send updateChangedFlags(1), so the constructors' flags argument is not stored.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.addressbook.AddressBookComposablesKt;
import app.addressbook.BottomSheetAddressState;
import app.helpcenter.state.HelpCenterProductsViewState;
import app.ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeEffect implements Function2 {
    public final int kind;
    /**
     * Cast in invoke according to kind, so its type must match the constructor that set kind.
     */
    public final Object subject;
    public final Modifier2 modifier;
    public final Function1 callback;

    public DualModeEffect(HelpCenterProductsViewState subject, Modifier2 modifier, Function1 callback, int flags) {
        this.kind = 0;
        this.subject = subject;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = this.kind;
        Object currentSubject = this.subject;
        switch (currentKind) {
            case 0:
                HelpCenterProductsViewState helpCenterProductsViewState = (HelpCenterProductsViewState) currentSubject;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ScreenComposables.PanelContent(helpCenterProductsViewState, this.modifier, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                BottomSheetAddressState bottomSheetAddressState = (BottomSheetAddressState) currentSubject;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // AddressBookContent takes the callback before the modifier, the reverse of
                // PanelContent's order.
                AddressBookComposablesKt.AddressBookContent(bottomSheetAddressState, this.callback, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1; any non-zero kind takes the address-book branch.
     */
    public DualModeEffect(BottomSheetAddressState subject, Function1 callback, Modifier2 modifier, int flags) {
        this.kind = 1;
        this.subject = subject;
        this.callback = callback;
        this.modifier = modifier;
    }
}
