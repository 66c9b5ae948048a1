/*
 * Adapts PrimerScreen to a two-argument composable lambda: it ignores the incoming flags and calls
 * PrimerScreen with the stored view model, the given composer and ChangedFlags.update(1).
 */
package app.lorsavex;

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexScreenKt;
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexViewModel;

import h0.ChangedFlags;
import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {

    public final LorsaVexViewModel state;

    /**
     * The int argument is accepted but not kept.
     */
    public ScreenContentWrapper(LorsaVexViewModel state, int discarded) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Flag value 1 forces the wrapped call to recompose.
        int changed = ChangedFlags.update(1);
        LorsaVexScreenKt.PrimerScreen(state, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
