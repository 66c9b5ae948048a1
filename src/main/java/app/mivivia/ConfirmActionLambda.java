package app.mivivia;

import com.melvotec.consumer.feature.mivivia.MiviViaScreenKt;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes MiviViaContent with the captured view state, the event callback and a
 * fixed flag value. The constructor's changed argument is not stored.
 */
public final class ConfirmActionLambda implements Function2 {
    public final /* synthetic */ MiviViaViewState $state;
    public final /* synthetic */ Function1 $onEvent;

    public ConfirmActionLambda(MiviViaViewState miviViaViewState, Function1 function1, int changed) {
        super();
        this.$state = miviViaViewState;
        this.$onEvent = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changedFlags = ChangedFlags.update(1);
        MiviViaScreenKt.MiviViaContent(this.$state, this.$onEvent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
