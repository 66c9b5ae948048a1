/*
 * Draws a Button whose state comes from ButtonState.Companion.primary with the title and the
 * selected flag, under x1_2.d with 1.0F. The click handler is a CallbackAction wrapping onClick,
 * cached in the composer slot through y and r. It is recreated only when M reports onClick as
 * changed or the slot holds h0.q_2.a_2.a.
 */
package app.map;

import E.x1_2;

import ui.button.ButtonKt;
import ui.button.ButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonContent implements Function2 {
    public final String title;
    public final boolean selected;
    public final Function0 onClick;

    public ToggleButtonContent(String title, boolean selected, Function0 onClick) {
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            v0.l_2 modifier = x1_2.d(v0.l_2.a_2.a, 1.0F);
            // null and 2 fill primary's second and fourth arguments; only title and selected come
            // from this object.
            ButtonState state = ButtonState.Companion.primary(this.title, null, this.selected, 2);
            Function0 onClick = this.onClick;
            boolean invalid = $composer.M(onClick);
            Object callback = $composer.y();
            if (invalid || callback == h0.q_2.a_2.a) {
                callback = new CallbackAction(onClick);
                $composer.r(callback);
            }
            // The cached wrapper, not onClick itself, is what Button receives, so the same
            // CallbackAction instance is passed while it stays cached.
            ButtonKt.Button(state, modifier, (Function0) callback, $composer, 48, 0);
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
