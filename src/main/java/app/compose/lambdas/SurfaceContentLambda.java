/*
 * Stores the arguments for StarRatingBar.Content and makes that call on each two-argument invoke,
 * casting the first argument to q_2 and ignoring the second.
 */
package app.compose.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final v0.l_2 modifier;
    public final int flags;
    public final int changed;
    public final int defaultFlags;

    /**
     * The constructor takes modifier and flags first, while Content receives modifier, title,
     * subtitle, onClick, flags, then changed, the q_2 value and defaultFlags.
     */
    public SurfaceContentLambda(v0.l_2 modifier, int flags, String title, String subtitle, Function1 onClick, int changed, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // flags is passed as stored; only changed has its lowest bit forced on, e.g. 8 becomes 9.
        StarRatingBar.Content(modifier, title, subtitle, onClick, flags, l1_2.a(changed | 1), (q_2)p1, defaultFlags);
        return Unit.INSTANCE;
    }
}
