package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * $r8$classId picks the action. A value of 0 sends SubscriptionCardClicked through a Function1,
 * and any other value sends Back to a CollectionDetailViewModel.
 */
public final class KindDispatchInvoker implements Function0 {
    public final int $r8$classId;
    public final Object this$0;

    public KindDispatchInvoker(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // this$0 must match the type its selector expects, or the cast throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                ((Function1) this.this$0).invoke(CheckoutEvent.SubscriptionCardClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CollectionDetailViewModel) this.this$0).onEvent(CollectionDetailEvent.Back.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
