/*
 * Deferred call that replays BadgesViewModel.renderConversation. It passes, in order, an
 * AddressSearchState, modifier, Painter, label, alignment, content modifier, float weight, padding
 * and enabled flag. Its single flags word has bit 0 set before ChangedFlags.update, and the int
 * given to invoke is only cast.
 */
package ui.conversation.render;

import graphics.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Alignment;
import modifier.Modifier2;

import painter.Painter;

import placement.ContentModifier;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ConversationComposable implements Function2 {
    public final AddressSearchState config;
    public final Modifier2 modifier;
    public final Painter source;
    public final String label;
    public final Alignment alignment;
    public final ContentModifier contentModifier;
    /**
     * The float passed to renderConversation between the content modifier and the padding.
     */
    public final float weight;
    public final ContentPadding padding;
    public final boolean enabled;
    public final int flags;

    public ConversationComposable(AddressSearchState config, Modifier2 modifier, Painter source, String label, Alignment alignment, ContentModifier contentModifier, float weight, ContentPadding padding, boolean enabled, int flags) {
        this.config = config;
        this.modifier = modifier;
        this.source = source;
        this.label = label;
        this.alignment = alignment;
        this.contentModifier = contentModifier;
        this.weight = weight;
        this.padding = padding;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, flags 2 becomes 3 and flags 3 stays 3 before conversion.
        int c = ChangedFlags.update(this.flags | 1);
        BadgesViewModel.renderConversation(this.config, this.modifier, this.source, this.label, this.alignment, this.contentModifier, this.weight, this.padding, this.enabled, composer, c);
        return Unit.INSTANCE;
    }
}
