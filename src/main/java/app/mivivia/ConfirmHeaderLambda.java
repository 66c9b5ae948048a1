package app.mivivia;

import com.melvotec.consumer.feature.mivivia.MiviViaScreenKt;
import com.melvotec.consumer.feature.mivivia.MiviViaViewModel;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the whole MiviViaScreen with the captured view model and a fixed flag
 * value. The constructor's changed argument is ignored.
 */
public final class ConfirmHeaderLambda implements Function2 {
    public final /* synthetic */ MiviViaViewModel $viewModel;

    public ConfirmHeaderLambda(MiviViaViewModel miviViaViewModel, int changed) {
        super();
        this.$viewModel = miviViaViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changedFlags = ChangedFlags.update(1);
        MiviViaScreenKt.MiviViaScreen(this.$viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
