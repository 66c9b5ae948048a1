/*
 * Holds a FeedbackViewModel and, on each two-argument call, draws FeedbackScreenKt.FeedbackForm
 * with it, the Composer from the first argument and a constant 1 through l1_2.a.
 */
package app.feedback.ui;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRefresher implements Function2 {
    public final FeedbackViewModel viewModel;

    public ContentRefresher(FeedbackViewModel feedbackViewModel, int i) {
        this.viewModel = feedbackViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        FeedbackScreenKt.FeedbackForm(
            this.viewModel,
            (Composer) obj,
            l1_2.a(1));
        return Unit.INSTANCE;
    }
}
