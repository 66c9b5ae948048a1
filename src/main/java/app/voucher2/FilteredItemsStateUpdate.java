/*
 * State reducer that turns the captured Voucher list into VoucherUiModel entries through the view
 * model's mapper, drops those marked isOOS, and writes the survivors into a copy of
 * CheckoutWellaRiaState together with a fresh VoucherInputState. The list and expanded flag are
 * captured at construction while mapping happens inside invoke, so each invoke maps the whole list
 * again.
 */
package app.voucher2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.voucher.mapping.VoucherMapper;
import model.Voucher;
import app.ui.callbacks2.VoucherInputState;
import app.ui.callbacks2.VoucherUiModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FilteredItemsStateUpdate implements Function1 {
    public final boolean expanded;
    public final List items;
    public final CheckoutVoucherViewModel host;

    /**
     * Each element of list is cast to Voucher during invoke, so any other element type makes
     * invoke throw ClassCastException.
     */
    public FilteredItemsStateUpdate(List list, boolean expanded, CheckoutVoucherViewModel vm) {
        this.items = list;
        this.expanded = expanded;
        this.host = vm;
    }

    @Override
    public final Object invoke(Object input) {
        CheckoutWellaRiaState state = (CheckoutWellaRiaState) input;
        
        // Map Vouchers -> VoucherUiModel
        Iterable<Voucher> iterable = this.items;
        Collection collection = new ArrayList(CollectionsKt.w(iterable));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Order is kept, and every voucher is mapped using the host's voucher mapper.
            collection.add(VoucherMapper.toUiModel(this.host.voucherMapper, (Voucher) iterator.next(), 14));
        }

        // Filter out OOS items
        Collection arrayList = new ArrayList();
        Iterator iterator2 = collection.iterator();
        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            // Out-of-stock entries are dropped and the rest keep their order; for three mapped
            // vouchers where only the second has isOOS set, the first and third remain.
            if (!((VoucherUiModel) next).isOOS) {
                arrayList.add(next);
            }
        }

        // Update InputState and Items
        boolean expanded = this.expanded;
        // An empty items list, or one where every voucher is out of stock, still passes an empty
        // list to copy; the input state is set to (expanded, !expanded) under mask 124.
        return CheckoutWellaRiaState.copy(state, arrayList, new VoucherInputState(31, expanded, !expanded), null, null, null, null, null, 124);
    }
}
