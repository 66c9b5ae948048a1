/*
 * A zero-argument callback whose branch picks the action. Branch 0 fires the PrimerState skip
 * handler, and any other value sends EmptyPrimaryClick to a collection detail view model.
 */
package primer;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchCallback implements Function0 {
    public final int branch;
    public final Object target;

    /**
     * Target type must match branch: PrimerState for 0, CollectionDetailViewModel for anything else.
     */
    public SwitchCallback(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast happens on each call, so a mismatch shows up only when invoked; branch 2 with a
        // PrimerState target throws ClassCastException.
        switch (this.branch) {
            case 0:
                ((PrimerState) this.target).getOnSkipClick().invoke();
                return Unit.INSTANCE;
            default:
                ((CollectionDetailViewModel) this.target).onEvent(CollectionDetailEvent.EmptyPrimaryClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
