/*
 * Keeps the full argument list of IconButton.iconButton, including the change and default flag
 * words, so the button can be recomposed from this lambda. On invoke, the first argument is used
 * as the Composer and the second is only checked to be an Integer. The stored values are then
 * passed on with recomputed change flags.
 */
package ui.button;

import layout.ListStateHolder;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

// Re-runs IconButton with the captured arguments.
public final class ContentLambdaB implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final String label;
    public final long color;
    public final ListStateHolder colors;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public ContentLambdaB(
            int count,
            Modifier modifier,
            String label,
            long color,
            ListStateHolder colors,
            Function0 onClick,
            int changed,
            int defaultFlags) {
        this.count = count;
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 on the stored change bits before conversion, so changed = 4 becomes 5 and
        // changed = 5 stays 5.
        int updatedFlags = ChangedFlags.updateChangedFlags(changed | 1);
        // defaultFlags is forwarded as is, unlike changed.
        IconButton.iconButton(
                count,
                modifier,
                label,
                color,
                colors,
                onClick,
                composer,
                updatedFlags,
                defaultFlags);
        return Unit.INSTANCE;
    }
}
