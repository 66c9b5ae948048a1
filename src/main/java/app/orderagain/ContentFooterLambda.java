/*
 * Content function that renders ProductsScreenKt.TopBar with a stored click callback.
 */
package app.orderagain;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentFooterLambda implements Function2 {
    public final Function0 onClick;
    public final int flags;

    public ContentFooterLambda(Function0 key, int key2) {
        this.onClick = key;
        this.flags = key2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags are OR-ed with 1 before the update, so flags 6 gives update(7);
        // changedArg is ignored.
        int changed = ChangedFlags.update(this.flags | 1);
        ProductsScreenKt.TopBar(this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
