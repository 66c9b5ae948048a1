/*
 * Composer callback that stores the fifteen values ListItemKt.ListItem takes and calls it again
 * with them in declaration order, then the composer and three mask values. Those values are a
 * modifier, two nullable Integers each followed by a long, three strings each paired with a text
 * style, two booleans and two callbacks.
 */
package app.ui2;

import h0.ChangedFlags;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import g1.TextStyle2;
import v0.Modifier2;

public final class TextFieldInvoker implements Function2 {
    public final Modifier2 modifier;
    public final Integer index;
    public final long offset;
    public final Integer count;
    public final long size;
    public final String title;
    public final TextStyle2 titleStyle;
    public final String subtitle;
    public final TextStyle2 subtitleStyle;
    public final String caption;
    public final TextStyle2 captionStyle;
    public final boolean checked;
    public final boolean visible;
    public final Function1 onChange;
    public final Function1 onSelect;
    /**
     * Of the three mask values, changedFlags and flagsRaw go through updateChangedFlags, while
     * defaultFlags is passed raw.
     */
    public final int changedFlags;
    public final int flagsRaw;
    public final int defaultFlags;

    public TextFieldInvoker(Modifier2 modifier, Integer index, long offset, Integer count, long size, String title, TextStyle2 titleStyle, String subtitle, TextStyle2 subtitleStyle, String caption, TextStyle2 captionStyle, boolean checked, boolean visible, Function1 onChange, Function1 onSelect, int changedFlags, int flagsRaw, int defaultFlags) {
            this.modifier= modifier;
            this.index= index;
            this.offset= offset;
            this.count= count;
            this.size= size;
            this.title= title;
            this.titleStyle= titleStyle;
            this.subtitle= subtitle;
            this.subtitleStyle= subtitleStyle;
            this.caption= caption;
            this.captionStyle= captionStyle;
            this.checked= checked;
            this.visible= visible;
            this.onChange= onChange;
            this.onSelect= onSelect;
            this.changedFlags= changedFlags;
            this.flagsRaw= flagsRaw;
            this.defaultFlags= defaultFlags;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        ((Integer) value).intValue();
        // Only changedFlags gets bit 0 forced on, so 4 becomes 5, while flagsRaw 4 stays 4 before
        // updateChangedFlags. defaultFlags goes in last, untouched. The fifteen values must keep
        // the order of ListItem's parameters, and the incoming changed value is not used.
        ListItemKt.ListItem(this.modifier, this.index, this.offset, this.count, this.size, this.title, this.titleStyle, this.subtitle, this.subtitleStyle, this.caption, this.captionStyle, this.checked, this.visible, this.onChange, this.onSelect, (Composer) composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), ChangedFlags.updateChangedFlags(this.flagsRaw), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
