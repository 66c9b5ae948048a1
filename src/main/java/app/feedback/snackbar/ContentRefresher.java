/*
 * Re-invokes SnackbarKt.Snackbar with the message, modifier and action captured at construction,
 * so the same call can be repeated with whatever composer it is given.
 */
package app.feedback.snackbar;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class ContentRefresher implements Function2 {
    public final FeedbackMessage state;
    public final Modifier2 modifier;
    public final Function0 onAction;
    public final int changed;
    public final int changedFlags;

    public ContentRefresher(FeedbackMessage state, Modifier2 modifier, Function0 function0, int changed, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.onAction = function0;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the stored flags is forced on, and the incoming flag value is ignored;
        // for example, a stored 6 becomes 7, and 1 stays 1.
        int changed = ChangedFlags.update(this.changed | 1);
        SnackbarKt.Snackbar(this.state, this.modifier, this.onAction, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
