/*
 * Restart lambda that calls HelpCenterScreensKt.HelpCenterContent again with the captured content,
 * modifier and action callback. The flags it passes come from the fixed value 49 run through
 * ChangedFlags.updateChangedFlags, whatever the composer supplies.
 */
package app.ui.compose2;

import app.util.collections.HelpCenterViewModel3;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class ItemForwardingLambda implements Function2 {

    public final HelpCenterViewModel3 $content;
    public final Modifier2 $modifier;
    public final Function1 $onAction;

    public ItemForwardingLambda(final HelpCenterViewModel3 inContent, final Modifier2 modifier, final Function1 onAction, final int changed) {
        super();
        this.$content = inContent;
        this.$modifier = modifier;
        this.$onAction = onAction;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ChangedFlags.updateChangedFlags(49);
        HelpCenterScreensKt.HelpCenterContent(this.$content, this.$modifier, this.$onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
