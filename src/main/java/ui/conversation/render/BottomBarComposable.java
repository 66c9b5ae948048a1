/*
 * Deferred call that replays BadgesViewModel.renderBottomBar with the stored session, label,
 * modifier, click callback, content modifier and content lambda. It keeps two flag words. The
 * first has bit 0 set before conversion, the second is converted as given, and both go to
 * renderBottomBar as its trailing changed arguments.
 */
package ui.conversation.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import modifier.Modifier2;

import placement.ContentModifier;

import runtime.ChangedFlags;
import runtime.Composer;

public final class BottomBarComposable implements Function2 {
    public final ConversationState session;
    public final String label;
    public final Modifier2 modifier;
    public final Function1 onClick;
    public final ContentModifier contentModifier;
    public final ComposableLambda state;
    public final int flags;
    /**
     * Converted without changes, unlike flags.
     */
    public final int flags2;

    public BottomBarComposable(ConversationState session, String label, Modifier2 modifier, Function1 onClick, ContentModifier contentModifier, ComposableLambda state, int flags, int flags2) {
        this.session = session;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.contentModifier = contentModifier;
        this.state = state;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, flags 0 becomes 1 before ChangedFlags.update, while a flags2 of 0 is passed
        // on as 0.
        int c = ChangedFlags.update(this.flags | 1);
        int c2 = ChangedFlags.update(this.flags2);
        BadgesViewModel.renderBottomBar(this.session, this.label, this.modifier, this.onClick, this.contentModifier, this.state, composer, c, c2);
        return Unit.INSTANCE;
    }
}
