/*
 * Composable content for LorsaVexActivity that renders PrimerScreen with the activity's view
 * model, or skips to the end of the group when the composer reports that nothing needs composing.
 */
package app.lorsavex;

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity;
import com.melvotec.consumer.feature.address.lorsavex.LorsaVexScreenKt;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final LorsaVexActivity activity;

    public ScreenContentLambda(LorsaVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        // Bit 0 of the flags is passed on as is, and the second argument is false only when the
        // low two bits equal 2: flags 6 gives 6&3=2, so false, while flags 3 gives true.
        if (c.shouldCompose(flags & 1, (flags & 3) != 2)) {
            LorsaVexScreenKt.PrimerScreen(activity.getViewModel(), c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
