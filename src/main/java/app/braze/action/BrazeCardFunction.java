/*
 * Kotlin no-argument function chosen by kind. Kind 0 passes the Card target to BaseCardView.a and
 * returns its result. Every other kind treats target as an OrderTrackingViewModel, sends it one
 * contact event and returns Unit.
 */
package app.braze.action;

import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.checkout.flow.OrderTrackingViewModel;
import app.torrevel.InteractionSource;
import app.orders.ui.OrderEvent;

public final class BrazeCardFunction implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeCardFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BaseCardView.a((Card) target);
            default:
                final OrderTrackingViewModel orderTrackingViewModel = (OrderTrackingViewModel) target;
                // The contact event records SELF_CANCELLATION_FAILED as its interaction source.
                // Unit is returned because invoke must yield an object.
                orderTrackingViewModel.handleEvent(new OrderEvent.Contact(InteractionSource.SELF_CANCELLATION_FAILED));
                return Unit.INSTANCE;
        }
    }
}
