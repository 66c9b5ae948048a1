/*
 * Keeps a FeedbackViewModel and a content callback, and when invoked with a Composer and a Number
 * calls FeedbackScreenKt.FeedbackScreen with them and a constant 1 through l1_2.a.
 */
package app.feedback.ui;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final Function0 content;
    public final FeedbackViewModel viewModel;

    public ContentRecomposer(FeedbackViewModel feedbackViewModel, Function0 function0, int i) {
        this.viewModel = feedbackViewModel;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The view model comes before the content callback, and the Composer is cast from the
        // first argument, so any other type throws here.
        FeedbackScreenKt.FeedbackScreen(
            this.viewModel,
            this.content,
            (Composer) obj,
            l1_2.a(1));
        return Unit.INSTANCE;
    }
}
