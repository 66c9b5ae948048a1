/*
 * Wraps the stored invoice id in a new OrderDetailEvent.OnRequestInvoice on every invocation and
 * passes it to the event callback. The id is fixed when the action is constructed.
 */
package app.fee;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnInvoiceRequestAction implements Function0 {
    public final Function1 onEvent;
    public final String invoiceId;

    public OnInvoiceRequestAction(String str, Function1 function1) {
        this.onEvent = function1;
        this.invoiceId = str;
    }

    public final Object invoke() {
        OrderDetailEvent.OnRequestInvoice request = new OrderDetailEvent.OnRequestInvoice(this.invoiceId);
        this.onEvent.invoke(request);
        return Unit.INSTANCE;
    }
}
