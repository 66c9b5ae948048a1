/*
 * Adapts PrimerContent to a two-argument composable lambda: it ignores the incoming flags and
 * calls PrimerContent with the stored callback, the given composer and ChangedFlags.update(1).
 */
package app.lorsavex;

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexScreenKt;

import h0.ChangedFlags;
import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenCallbackWrapper implements Function2 {

    public final Function1 callback;

    /**
     * The int argument is accepted but not kept.
     */
    public ScreenCallbackWrapper(Function1 callback, int discarded) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Flag value 1 forces the wrapped call to recompose.
        int changed = ChangedFlags.update(1);
        LorsaVexScreenKt.PrimerContent(callback, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
