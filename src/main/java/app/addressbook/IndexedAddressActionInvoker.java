package app.addressbook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that sends SelectAddress with the item's id and its position. The index is
 * fixed at construction and is not recomputed if the list changes.
 */
public final class IndexedAddressActionInvoker implements Function0 {
    public final Function1 onAction;
    public final AddressBookItem item;
    public final int index;

    public IndexedAddressActionInvoker(Function1 function1, AddressBookItem addressBookItem, int i) {
        this.onAction = function1;
        this.item = addressBookItem;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(new AddressAction.SelectAddress(this.item.getId(), this.index));
        return Unit.INSTANCE;
    }
}
