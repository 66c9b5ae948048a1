/*
 * Wraps AddressBookItemRow as a composable lambda that holds the item and its two click callbacks,
 * so the row can be composed again with the same arguments.
 */
package app.addressbook;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContentComposer implements Function2 {
    public final AddressBookItem item;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    /**
     * The changed argument is accepted but not stored.
     */
    public SheetContentComposer(AddressBookItem addressBookItem, Function0 primaryAction, Function0 secondaryAction, int changed) {
        this.item = addressBookItem;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // The incoming flags are unboxed but not used; the row always receives the result of
        // updateChangedFlags(1).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookComposablesKt.AddressBookItemRow(this.item, this.primaryAction, this.secondaryAction, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
