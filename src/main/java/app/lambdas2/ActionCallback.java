/*
 * Packs three no-argument callbacks into one Function0 type and picks the behaviour from mode on
 * each invoke; target must have the type that mode's branch casts it to, or invoke throws
 * ClassCastException.
 */
package app.lambdas2;

import app.delivery4.RetryPrompt;

import com.braze.push.BrazeFirebaseMessagingService;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int mode;
    public final Object target;

    public ActionCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((SubstitutesViewModel) this.target).onAction(SubstitutesAction.OnExitFlowButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((RetryPrompt) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 and 1 lands here and returns the companion d result for
                // the target string instead of Unit.
                return BrazeFirebaseMessagingService.Companion.d((String) this.target);
        }
    }
}
