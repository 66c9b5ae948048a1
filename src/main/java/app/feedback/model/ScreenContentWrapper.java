/*
 * Recomposition entry that calls FeedbackCard again with the captured host and modifier, passing
 * the flags built by ChangedFlags.update(1).
 */
package app.feedback.model;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

public final class ScreenContentWrapper implements Function2 {
    public final Modifier modifier;

    public final FeedbackCardState host;

    public ScreenContentWrapper(FeedbackCardState host, Modifier modifier, int changed) {
        super();
        this.host = host;
        this.modifier = modifier;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int flags = ChangedFlags.update(1);
        FeedbackCardKt.FeedbackCard(this.host, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
