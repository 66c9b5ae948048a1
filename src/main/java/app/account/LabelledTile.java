/*
 * Packs every argument of AccountMenu.menuRow, colors, text style, icon content, click callback
 * and two modifiers, so a later two-argument call with a Composer can draw the row. The three
 * colors are raw long values passed through unchanged, and only changedFlags is altered before the
 * call.
 */
package app.account;

import C0.m0_2;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class LabelledTile implements Function2 {
    public final long borderColor;
    public final int changedFlags;
    public final long contentColor;
    public final long containerColor;
    public final int defaultFlags;
    public final int flags;
    public final String label;
    public final l_2 modifier;
    public final l_2 secondaryModifier;
    public final Function2 icon;
    public final Function0 onClick;
    public final m0_2 textStyle;

    /**
     * Constructor order differs from field order: the colors must come as content, container, then
     * border, followed by text style, icon and click callback.
     */
    public LabelledTile(int i, String str, l_2 modifier2, l_2 secondaryModifier2, long contentColor, long containerColor, long borderColor, m0_2 textStyle, Function2 icon, Function0 onClick, int changedFlags, int defaultFlags) {
        this.flags = i;
        this.label = str;
        this.modifier = modifier2;
        this.secondaryModifier = secondaryModifier2;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
        this.textStyle = textStyle;
        this.icon = icon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // menuRow gets flags first, then label through onClick, the Composer, changedFlags with
        // bit 0 set via l1_2.a (4 becomes 5), and defaultFlags unmodified last.
        AccountMenu.menuRow(this.flags,
                label, modifier, secondaryModifier, contentColor, containerColor, borderColor, textStyle,
                icon, onClick, (Composer) obj, l1_2.a(((this.changedFlags) | 1)), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
