/*
 * Function2 that repeats a single OrderHistoryScreen call for the captured ViewModel with the
 * composer it receives.
 */
package app.ui.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel;

/**
 * Invokes OrderHistoryScreen again with the captured viewModel.
 */
public final class OrderHistoryRetryAction implements Function2 {

    public final OrderHistoryViewModel viewModel;
    public OrderHistoryRetryAction(OrderHistoryViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        q_2 composer = (q_2) o;
        ((Integer) o2).getClass();

        // o2 is only checked as a non-null Integer; the flags passed on always come from
        // l1_2.a(1), and the changed argument is not kept.
        int j = l1_2.a(1);
        OrderHistoryScreensKt.OrderHistoryScreen(viewModel, composer, j);
        return Unit.INSTANCE;
    }
}
