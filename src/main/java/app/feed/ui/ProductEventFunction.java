/*
 * A Function0 that forwards one fixed event to a stored Function1, with the event chosen by the
 * constructor kind.
 */
package app.feed.ui;

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction;

import app.deleteaccount.state.OnBackClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductEventFunction implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    public ProductEventFunction(Function1 function1, int i) {
        this.kind = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the back-click event, and any other kind sends the confirm-address click.
        // Both return Unit and drop the callback's result.
        switch (this.kind) {
            case 0: {
                this.onEvent.invoke(OnBackClicked.instance);
                return Unit.INSTANCE;
            }
            default: {
                this.onEvent.invoke(AddressRefinementAction.ConfirmAddressClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
