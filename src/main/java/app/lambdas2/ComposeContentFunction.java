/*
 * Renders one of three composable contents by mode: the substitutes top bar with the target as its
 * callback, the activity's screen driven by its filter view model, or the voucher dialog content.
 * The second constructor fixes mode at 1 for the activity case.
 */
package app.lambdas2;

import app.soldavik.ui.FilterViewModel;
import app.soldavik.ui.SoldaVikScreenKt;
import app.delivery4.VoucherDialogFragment;

import com.melvotec.consumer.feature.soldavik.SoldaVikActivity;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final int mode;
    public final Object target;

    public ComposeContentFunction(int i, int i1, Object obj) {
        this.mode = i1;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                SubstitutesScreenKt.ScreenTopBar((Function0) this.target, (Composer) obj, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                // Only this branch reads the second argument, unboxing it as change flags; flags 2
                // gives shouldRender(0, false) and flags 3 gives shouldRender(1, true).
                int flags = (Integer) obj2;
                if (!composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // When shouldRender returns false the group is skipped and the screen is not
                    // called.
                    composer.skipToGroupEnd();
                } else {
                    SoldaVikScreenKt.SoldaVikScreen((FilterViewModel) ((SoldaVikActivity) this.target).viewModel.getValue(), null, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                ((VoucherDialogFragment) this.target).content((Composer) obj, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }

    public ComposeContentFunction(SoldaVikActivity activity) {
        this.mode = 1;
        this.target = activity;
    }
}
