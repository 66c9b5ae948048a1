package primer;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCallback implements Function0 {
    public final int switching_field;
    public final Object target;

    /**
     * Target type must match i: PrimerState for 0, CollectionDetailViewModel for anything else.
     */
    public SwitchCallback(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                ((PrimerState) this.target).getOnSkipClick().invoke();
                return Unit.INSTANCE;
            // Any non-zero value lands here; a wrong target type throws ClassCastException.
            default:
                ((CollectionDetailViewModel) this.target).onEvent(CollectionDetailEvent.EmptyPrimaryClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
