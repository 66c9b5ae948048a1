/*
 * Activity-level content that shows MiviViaScreen for the view model held by the captured activity
 * when the composer lets it run, and skips its group otherwise.
 */
package app.mivivia;

import com.melvotec.consumer.feature.mivivia.MiviViaActivity;
import com.melvotec.consumer.feature.mivivia.MiviViaScreenKt;
import com.melvotec.consumer.feature.mivivia.MiviViaViewModel;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmContentLambda implements Function2 {
    public final /* synthetic */ MiviViaActivity this$0;

    public ConfirmContentLambda(MiviViaActivity miviViaActivity) {
        super();
        this.this$0 = miviViaActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int mask = (Integer) object2;
        int stability = MiviViaActivity.stability;
        if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
            // getValue is called on every run, and the flags passed are 0, so the screen is
            // composed without any change information from this caller.
            MiviViaScreenKt.MiviViaScreen((MiviViaViewModel) this.this$0.viewModel.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
