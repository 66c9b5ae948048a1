/*
 * Deferred call that replays AddressSync.renderContent with every stored argument, including two
 * Function1 callbacks, an alignment, a content modifier and padding. The first flags word has bit
 * 0 set before ChangedFlags.update, and the second is converted unchanged. The two words fill
 * renderContent's two trailing changed parameters.
 */
package ui.conversation.render;

import graphics.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Alignment;
import modifier.Modifier2;

import placement.ContentModifier;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ContentComposable implements Function2 {
    public final ConversationState session;
    public final String label;
    public final Modifier2 modifier;
    /**
     * Passed fourth to renderContent, just before onEnd, so the constructor's argument order
     * decides which callback lands in which slot.
     */
    public final Function1 onStart;
    public final Function1 onEnd;
    public final Alignment alignment;
    public final ContentModifier contentModifier;
    public final ContentPadding padding;
    public final int flags;
    public final int flags2;

    public ContentComposable(ConversationState session, String label, Modifier2 modifier, Function1 onStart, Function1 onEnd, Alignment alignment, ContentModifier contentModifier, ContentPadding padding, int flags, int flags2) {
        this.session = session;
        this.label = label;
        this.modifier = modifier;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.alignment = alignment;
        this.contentModifier = contentModifier;
        this.padding = padding;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on for the first word only. For example, flags 4 gives 5 while flags2 4
        // stays 4.
        int c = ChangedFlags.update(this.flags | 1);
        int c2 = ChangedFlags.update(this.flags2);
        AddressSync.renderContent(this.session, this.label, this.modifier, this.onStart, this.onEnd, this.alignment, this.contentModifier, this.padding, composer, c, c2);
        return Unit.INSTANCE;
    }
}
