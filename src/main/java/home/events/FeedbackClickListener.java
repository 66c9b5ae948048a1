/*
 * Forwards a click on the feedback component as a HomeAction.FeedbackSelected carrying the
 * section's call-to-action state.
 */
package home.events;

import android.view.View;

import app.home.CallToActionState;

import com.melvotec.consumer.feature.home.Section;
import com.melvotec.consumer.feature.home.ui.adapter.FeedbackComponent;
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackComponent component;

    public FeedbackClickListener(FeedbackComponent feedbackComponent) {
        this.component = feedbackComponent;
    }

    @Override
    public final void onClick(View view) {
        FeedbackComponent feedbackComponent = this.component;
        Section.FeedbackSection state = feedbackComponent.getState();
        // Three values are needed: the section state, its call-to-action state and the action
        // listener; if any of them is null the click is dropped without an event.
        if (state != null) {
            CallToActionState callToActionState = state.getCallToActionState();
            if (callToActionState != null) {
                // The listener is fetched from the component at click time, not captured when this
                // click listener is built.
                Function1<HomeAction.FeedbackSelected, Unit> actionListener = feedbackComponent.getActionListener();
                if (actionListener != null) {
                    actionListener.invoke(new HomeAction.FeedbackSelected(callToActionState));
                }
            }
        }
    }
}
