/*
 * Two-argument function that shows the feedback screen for the confirm-outdoor-location activity,
 * given a q_2 and an Integer flag value. When q accepts the flags, it reads the activity's
 * FeedbackViewModel, reuses or builds a function reference to the activity's onBackPressed, and
 * passes both to FeedbackScreen; otherwise it calls F instead.
 */
package app.address.confirmoutdoor;

import com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity;
import com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity.BackPressHandler;

import app.feedback.ui.FeedbackScreenKt;
import app.feedback.ui.FeedbackViewModel;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ConfirmOutdoorBackHandler implements Function2 {
    public final ConfirmOutdoorLocationActivity activity;

    public ConfirmOutdoorBackHandler(ConfirmOutdoorLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        q_2 composer = (q_2) object1;
        Integer num = (Integer) object2;
        int i = ConfirmOutdoorLocationActivity.DEFAULT_INDEX;
        // q gets the low bit and whether the two low bits differ from 2: for 2 it gets 0 and
        // false, and for 3 it gets 1 and true.
        if (composer.q(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            ConfirmOutdoorLocationActivity activity = this.activity;
            FeedbackViewModel feedbackViewModel = (FeedbackViewModel) activity.viewModel.getValue();
            boolean changed = composer.A(activity);
            Object rememberedValue = composer.y();
            // A new back handler is built and stored through r only when A reports true for this
            // activity or y returned q_2.a_2.a; otherwise the stored instance is reused.
            if (changed || rememberedValue == q_2.a_2.a) {
                rememberedValue = new BackPressHandler(0, activity, ConfirmOutdoorLocationActivity.class, "onBackPressed", "onBackPressed()V", 0);
                composer.r(rememberedValue);
            }
            FeedbackScreenKt.FeedbackScreen(feedbackViewModel, (Function0) ((KFunction)rememberedValue), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
