/*
 * Action that dispatches on kind across unrelated targets. Kind 0 runs a wrapped function, and 1
 * returns ComponentActivity.z for an activity. Kind 2 sends AddressAlertSelectAddress to a story
 * fragment's view model, and 3 returns HelpCenterViewModel.B. Any other kind sends Continue to a
 * subscription-cancel reasons view model. Branches that run a function or send an event return
 * Unit, and the others return the helper's result.
 */
package app.ui.callbacks2;

import androidx.activity.ComponentActivity;

import com.melvotec.consumer.feature.story.StoryEvent;
import com.melvotec.consumer.feature.story.StoryFragment;
import com.melvotec.consumer.feature.story.StoryViewModel;
import com.melvotec.consumer.feature.subscriptioncancel.reasons.ReasonsEvent;
import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsViewModel;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionLambda implements Function0 {
    public final Object target;
    public final int kind;

    public MultiActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                return ComponentActivity.z((ComponentActivity) target);
            case 2:
                StoryFragment fragment = (StoryFragment) target;
                // The view model is read from the fragment's viewModel holder when the action
                // runs, not when it is built, so the event goes to whatever value the holder gives
                // at that moment.
                StoryViewModel viewModel = (StoryViewModel) fragment.viewModel.getValue();
                viewModel.onEvent(StoryEvent.AddressAlertSelectAddress.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                HelpCenterViewModel viewModel1 = (HelpCenterViewModel) target;
                return HelpCenterViewModel.B(viewModel1);
            default:
                SubscriptionCancelReasonsViewModel viewModel2 = (SubscriptionCancelReasonsViewModel) target;
                viewModel2.onEvent(ReasonsEvent.Continue.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
