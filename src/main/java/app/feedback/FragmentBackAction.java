/*
 * Zero-argument click action that dispatches by variant. A value of 0 sends CloseFeedback to a
 * FeedbackBottomSheetFragment's view model, and any other value sends AddressAlertSelectAddress to
 * a CollectionDetailFragment's view model.
 */
package app.feedback;

import androidx.fragment.app.Fragment;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentBackAction implements Function0 {
    /**
     * Chooses the branch in invoke and so fixes the cast applied to fragment. A mismatched pair,
     * such as variant 0 with a CollectionDetailFragment, throws ClassCastException.
     */
    public final int variant;
    public final Fragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ((FeedbackBottomSheetFragment) fragment).getViewModel().onEvent(FeedbackEvent.CloseFeedback.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CollectionDetailFragment) fragment).getViewModel().onEvent(CollectionDetailEvent.AddressAlertSelectAddress.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public FragmentBackAction(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }
}
