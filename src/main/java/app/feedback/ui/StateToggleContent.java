/*
 * Shows the stored content inside LoadingOverlay.Overlay$default, whose first argument is the view
 * model's getDescription() value cast to Boolean. When composer.q declines for the given change
 * bits, composer.F runs instead and no overlay is built.
 */
package app.feedback.ui;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p0.j_2;

import app.layout2.LoadingOverlay;

public final class StateToggleContent implements Function2 {
    public final Function0 content;
    public final FeedbackViewModel viewModel;

    public StateToggleContent(FeedbackViewModel viewModel, Function0 function0) {
        this.viewModel = viewModel;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // q gets bit 0 of the int and whether bits 0–1 differ from 2; for example 2 gives (0,
        // false) and 3 gives (1, true).
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            FeedbackViewModel feedbackViewModel = this.viewModel;
            // The inner content is a new LoadingBoxContent holding the same view model and content
            // callback, passed to j_2.c with the composer.
            LoadingOverlay.Overlay$default(
                (Boolean) feedbackViewModel.getDescription().getValue(),
                null,
                false,
                j_2.c(-888375719, composer, new LoadingBoxContent(feedbackViewModel, this.content)),
                composer, 3072, 6
            );
            return Unit.INSTANCE;
        }
        composer.F();
        return Unit.INSTANCE;
    }
}
