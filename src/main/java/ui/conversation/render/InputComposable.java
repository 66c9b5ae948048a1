/*
 * Deferred call that replays AddressSync.renderInput with a modifier, a
 * CreateCartForItemsContinuation state, a label, an alignment, a content modifier and padding. Its
 * one flags word has bit 0 set before ChangedFlags.update, and the int passed to invoke is only
 * cast.
 */
package ui.conversation.render;

import graphics.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Alignment;
import modifier.Modifier2;

import placement.ContentModifier;

import runtime.ChangedFlags;
import runtime.Composer;

public final class InputComposable implements Function2 {
    public final Modifier2 modifier;
    public final CreateCartForItemsContinuation state;
    public final String label;
    public final Alignment alignment;
    public final ContentModifier contentModifier;
    public final ContentPadding padding;
    public final int flags;

    public InputComposable(Modifier2 modifier, CreateCartForItemsContinuation state, String label, Alignment alignment, ContentModifier contentModifier, ContentPadding padding, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.alignment = alignment;
        this.contentModifier = contentModifier;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, flags 8 becomes 9 and flags 9 stays 9.
        int changedFlags = ChangedFlags.update(this.flags | 1);
        AddressSync.renderInput(this.modifier, this.state, this.label, this.alignment, this.contentModifier, this.padding, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
