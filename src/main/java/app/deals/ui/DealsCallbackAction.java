/*
 * Function0 that dispatches on kind. Kind 0 sends TryAgainClick to a DealsViewModel and returns
 * Unit. Kind 1 returns whatever l0() gives on a V.j_2 target. Any other kind returns
 * IntercomArticleSearchActivity.M applied to the target.
 */
package app.deals.ui;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import com.melvotec.consumer.feature.deals.DealsViewEvent;
import com.melvotec.consumer.feature.deals.DealsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DealsCallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public DealsCallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // DealsContentRenderer builds this kind for its failure view, so its retry button
            // reaches the view model.
            case 0: {
                DealsViewModel viewModel = (DealsViewModel) target;
                viewModel.onEvent(DealsViewEvent.TryAgainClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                return ((V.j_2) target).l0();
            }
            default: {
                return IntercomArticleSearchActivity.M((IntercomArticleSearchActivity) target);
            }
        }
    }
}
