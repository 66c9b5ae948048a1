/*
 * Function1 with two modes, picked by kind. Kind 0 turns an Integer quantity into a
 * ReportReasonEvent.UpdateProductQuantity, sends it to a wrapped action handler and returns Unit.
 * Any other kind returns the item at an Integer position in a ProductImpressionAdapter's current
 * list, cast to ViewableItem.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.orderdetails.productlist.ProductImpressionAdapter;
import app.preload.ViewableItem;
import app.support.events.ReportReasonEvent;

public final class IndexedItemMapper implements Function1 {
    public final int kind;
    /**
     * A Function1 action handler for kind 0, or a ProductImpressionAdapter for every other kind.
     */
    public final Object payload;

    public IndexedItemMapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        int currentKind = this.kind;
        Object target = this.payload;
        switch (currentKind) {
            case 0: {
                Function1 function1 = (Function1) target;
                // Unboxing happens before any event is built, so a null or non-Integer value
                // throws and nothing is sent.
                int quantity = (Integer) value;
                function1.invoke(new ReportReasonEvent.UpdateProductQuantity(quantity));
                return Unit.INSTANCE;
            }
            default: {
                ProductImpressionAdapter adapter = (ProductImpressionAdapter) target;
                // This cast sits outside the try, so a null or non-Integer position throws instead
                // of yielding null.
                int position = (Integer) value;
                // A failing getItem or a non-ViewableItem result, such as a position outside the
                // adapter, yields null instead of throwing.
                try {
                    return (ViewableItem) adapter.getCurrentList().get(position);
                } catch (Throwable throwable) {
                    return null;
                }
            }
        }
    }
}
