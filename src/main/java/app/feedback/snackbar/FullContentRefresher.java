/*
 * Repeats a SnackbarKt.SnackbarHost call using all seven arguments and both flag words captured at
 * construction, together with the composer from its caller. The incoming flag is cast-checked but
 * its value is not read.
 */
package app.feedback.snackbar;

import app.compose.material.CartAnchor;
import material.SnackbarColors;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class FullContentRefresher implements Function2 {
    public final FeedbackMessage state;
    public final Modifier2 modifier;
    public final CartAnchor theme;
    public final SnackbarColors colors;
    public final SnackbarController viewModel;
    public final Function0 onBack;
    public final Function0 onRefresh;
    /**
     * changed is the first flag word; changedFlags is passed through untouched as the second.
     */
    public final int changed;
    public final int changedFlags;

    public FullContentRefresher(FeedbackMessage feedbackMessage, Modifier2 modifier, CartAnchor cartAnchor, SnackbarColors colors, SnackbarController viewModel, Function0 function0, Function0 function02, int changed, int changedFlags) {
        this.state = feedbackMessage;
        this.modifier = modifier;
        this.theme = cartAnchor;
        this.colors = colors;
        this.viewModel = viewModel;
        this.onBack = function0;
        this.onRefresh = function02;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 0 set; for example, a stored 0 becomes 1 and 4 becomes
        // 5, while changedFlags is sent as stored.
        int changed = ChangedFlags.update(this.changed | 1);
        SnackbarKt.SnackbarHost(this.state, this.modifier, this.theme, this.colors, this.viewModel, this.onBack, this.onRefresh, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
