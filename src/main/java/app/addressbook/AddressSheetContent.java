/*
 * Draws the address book sheet's content as a composable body: it reads the sheet's current state,
 * builds a callback that routes item actions to the sheet's dismissWithAction method, and hands
 * both to AddressBookContent. The callback is cached in the composer, so recompositions reuse one
 * object until the sheet instance changes.
 */
package app.addressbook;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class AddressSheetContent implements Function2 {
    public final AddressBookBottomSheet bottomSheet;

    public AddressSheetContent(AddressBookBottomSheet addressBookBottomSheet) {
        this.bottomSheet = addressBookBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs only when shouldExecute, given the low bit of the flags and whether the
        // low two bits differ from 2, says so; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            AddressBookBottomSheet addressBookBottomSheet = this.bottomSheet;
            BottomSheetAddressState bottomSheetAddressState = (BottomSheetAddressState) addressBookBottomSheet.state.getValue();
            boolean zChanged = composer.changed(addressBookBottomSheet);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.ComposerCompanion.ComposerEmpty) {
                objRememberedValue = new BottomSheetActionReference(1, addressBookBottomSheet, AddressBookBottomSheet.class, "dismissWithAction", "dismissWithAction(Lcom/melvotec/consumer/component/bottomsheetaddress/BottomSheetAddressAction;)V", 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            AddressBookComposablesKt.AddressBookContent(bottomSheetAddressState, (Function1) ((KFunction) objRememberedValue), null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
