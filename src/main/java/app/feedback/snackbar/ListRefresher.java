/*
 * Repeats a SnackbarKt.alignSnackbar call with the message, theme, controller, modifier and back
 * action captured at construction, passing along the composer it receives.
 */
package app.feedback.snackbar;

import app.compose.material.CartAnchor;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class ListRefresher implements Function2 {
    public final FeedbackMessage state;
    public final CartAnchor theme;
    public final SnackbarController viewModel;
    public final Modifier2 modifier;
    public final Function0 onBack;
    /**
     * The single stored flag word; unlike the two other refreshers, this one has no second flag
     * word.
     */
    public final int changed;

    public ListRefresher(FeedbackMessage feedbackMessage, CartAnchor cartAnchor, SnackbarController viewModel, Modifier2 modifier, Function0 function0, int changed) {
        this.state = feedbackMessage;
        this.theme = cartAnchor;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onBack = function0;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on and the incoming argument is ignored; for example, a stored 2 becomes
        // 3.
        int changed = ChangedFlags.update(this.changed | 1);
        SnackbarKt.alignSnackbar(this.state, this.theme, this.viewModel, this.modifier, this.onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
