/*
 * Kotlin no-argument function with three branches chosen by kind. Kind 0 returns BaseCardView.e of
 * a Card target. Kind 1 returns getMessageVersion.i0 of an Application target. Any other kind
 * sends OnCloseCancellationDialog to an OrderTrackingViewModel target and returns Unit.
 */
package app.braze.action;

import android.app.Application;

import app.lambda.getMessageVersion;

import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.checkout.flow.OrderTrackingViewModel;
import app.orders.ui.OrderEvent;

public final class BrazeDispatchFunction implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeDispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BaseCardView.e((Card) target);
            case 1:
                return getMessageVersion.i0((Application) target);
            default:
                // Any kind other than 0 or 1, such as 2 or -1, lands here. A target of another
                // type fails this cast with ClassCastException.
                OrderTrackingViewModel orderTrackingViewModel = (OrderTrackingViewModel) target;
                orderTrackingViewModel.handleEvent(OrderEvent.OnCloseCancellationDialog.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
