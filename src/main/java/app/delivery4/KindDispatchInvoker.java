package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind picks the action. A value of 0 sends SubscriptionCardClicked through a Function1,
 * and any other value sends Back to a CollectionDetailViewModel.
 */
public final class KindDispatchInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public KindDispatchInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // target must match the type its selector expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(CheckoutEvent.SubscriptionCardClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CollectionDetailViewModel) this.target).onEvent(CollectionDetailEvent.Back.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
