/*
 * Stores the arguments for ToolbarComponents.Toolbar and makes that call on each two-argument
 * invoke, with the first argument cast to q_2 and placed after enabled; the second argument is
 * ignored.
 */
package app.compose.lambdas;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {

    public final String text;
    public final Function0 onClick;
    public final v0.l_2 modifier;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final int changed;
    public final int defaultFlags;

    public ButtonLambda(String text, Function0 onClick, v0.l_2 modifier, Function0 onLongClick, boolean enabled, int changed, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only changed is adjusted: its lowest bit is set before l1_2.a, e.g. 2 becomes 3, while
        // the other stored values, defaultFlags included, pass through as captured.
        ToolbarComponents.Toolbar(text, onClick, modifier, onLongClick, enabled, (q_2)p1, l1_2.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
