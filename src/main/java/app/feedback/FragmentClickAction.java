/*
 * Zero-argument action that routes by variant. With 0 it closes feedback through a
 * FeedbackBottomSheetFragment's view model; with any other value it sends
 * AddressAlertSelectAddress through a CollectionDetailFragment's view model.
 */
package app.feedback;

import androidx.fragment.app.Fragment;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentClickAction implements Function0 {
    /**
     * Must agree with the fragment's type. For example, variant 1 paired with a
     * FeedbackBottomSheetFragment fails at the CollectionDetailFragment cast when invoked.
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

    public FragmentClickAction(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }
}
