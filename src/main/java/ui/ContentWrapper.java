/*
 * A two-argument composable callback that draws CardSize with the stored content callback,
 * modifier and enabled flag on the given composer. The incoming integer is discarded. The changed
 * flags are rebuilt from the flags captured at construction with bit 0 forced on; for example, 6
 * becomes update(7).
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ContentWrapper implements Function2 {

    public final boolean enabled;
    public final Modifier2 modifier;
    public final Function0 content;
    public final int flags;

    public ContentWrapper(
            int composableFlags,
            Function0 content,
            Modifier2 modifier,
            boolean enabled) {
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.flags = composableFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intVal) {
        Composer nComposer = (Composer) composer;
        ((Integer) intVal).intValue();
        int changedFlags = ChangedFlags.update(this.flags | 1);
        CardSize.draw(
                changedFlags,
                nComposer,
                content,
                modifier,
                enabled
        );
        return Unit.INSTANCE;
    }
}
