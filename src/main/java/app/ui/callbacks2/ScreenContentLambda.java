/*
 * Two-argument function object that renders one of three screens picked by kind. Kind 0 calls
 * Content on a VoucherDetailFragment, 1 shows StoryScreen for a story fragment's view model, and
 * any other kind shows SubscriptionCancelReasonsScreen for a reasons view model. Only the story
 * branch reads the int flags in the second argument and calls composer.F() when its check fails.
 * The other two always draw with l1_2.a(1).
 */
package app.ui.callbacks2;

import com.melvotec.consumer.feature.story.StoryComposablesKt;
import com.melvotec.consumer.feature.story.StoryFragment;
import com.melvotec.consumer.feature.story.StoryViewModel;
import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsScreenKt;
import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Object target;
    public final int kind;

    /**
     * kind and target must agree, since each branch casts target to the type it needs. The first
     * int is not stored.
     */
    public ScreenContentLambda(int unusedFlag, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                VoucherDetailFragment voucherDetailFragment = (VoucherDetailFragment) target;
                q_2 composer = (q_2) o;
                voucherDetailFragment.Content(composer, l1_2.a(1));
                return Unit.INSTANCE;
            case 1:
                StoryFragment fragment = (StoryFragment) target;
                q_2 composer1 = (q_2) o;
                int flags = (Integer) o1;
                if (composer1.q(flags & 1, (flags & 3) != 2)) {
                    // The view model is fetched from the fragment's holder on each call that
                    // passes the check.
                    StoryViewModel viewModel = (StoryViewModel) fragment.viewModel.getValue();
                    StoryComposablesKt.StoryScreen(viewModel, null, composer1, 0);
                } else {
                    composer1.F();
                }
                return Unit.INSTANCE;
            default:
                SubscriptionCancelReasonsViewModel viewModel1 = (SubscriptionCancelReasonsViewModel) target;
                q_2 composer2 = (q_2) o;
                SubscriptionCancelReasonsScreenKt.SubscriptionCancelReasonsScreen(viewModel1, composer2, l1_2.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for the story case: it fixes kind to 1, so invoke always takes the StoryScreen
     * branch.
     */
    public ScreenContentLambda(StoryFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }
}
