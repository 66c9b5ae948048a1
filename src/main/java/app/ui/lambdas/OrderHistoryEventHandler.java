/*
 * Compose lambda that reads the current ViewState from the captured state holder on each pass. It
 * hands OrderHistoryContent a function reference to the ViewModel's onEvent, building that
 * reference only when needed.
 */
package app.ui.lambdas;

import h0.D0_2;
import h0.d2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel;

import orderhistory.ui.ViewState;

/**
 * Renders OrderHistoryContent with the current state value and routes its
 * events to viewModel::onEvent.
 */
public final class OrderHistoryEventHandler implements Function2 {

    public final OrderHistoryViewModel viewModel;
    public final d2_2 state;
    public OrderHistoryEventHandler(OrderHistoryViewModel viewModel, D0_2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int i = (Integer) o1;

        // When composer.q returns false, nothing is read and composer.F() runs instead.
        if (composer.q(i & 1, (i & 3) != 2)) {
            ViewState viewState = (ViewState) this.state.getValue();
            boolean changed = composer.A(this.viewModel);
            Object remembered = composer.y();
            // A new reference is built and given to composer.r only when composer.A(viewModel) is
            // true or composer.y() returned q_2.a_2.a; otherwise the object from y() is passed on.
            if (changed || remembered == q_2.a_2.a) {
                OrderHistoryScreensKt.ViewModelSelectReference reference = new OrderHistoryScreensKt.ViewModelSelectReference(1, this.viewModel, OrderHistoryViewModel.class, "onEvent", "onEvent(Lcom/melvotec/consumer/feature/order/history/presentation/ViewEvent;)V", 0);
                composer.r(reference);
                remembered = reference;
            }
            // The object passed here must be both a KFunction and a Function1, or the casts throw.
            OrderHistoryScreensKt.OrderHistoryContent(viewState, (Function1) (KFunction) remembered, composer, 0);
        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }
}
