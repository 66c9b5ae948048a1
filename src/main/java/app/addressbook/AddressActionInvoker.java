package app.addressbook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that sends EditAddress. The item's id is read when the click happens, not
 * at construction.
 */
public final class AddressActionInvoker implements Function0 {
    public final Function1 onAction;
    public final AddressBookItem item;

    public AddressActionInvoker(Function1 function1, AddressBookItem addressBookItem) {
        this.onAction = function1;
        this.item = addressBookItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(new AddressAction.EditAddress(this.item.getId()));
        return Unit.INSTANCE;
    }
}
