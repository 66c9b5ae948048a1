/*
 * Draws the badge for model, then starts a keyed effect running a CameraAnimator built from
 * enabled, target and position. The animator is cached in the composer slot through y and r. It is
 * rebuilt only when one of those three inputs reports a change or the slot still holds
 * h0.q_2.a_2.a.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapMarkerContent implements Function2 {
    public final Pt.b_2 model;
    public final boolean enabled;
    public final Kr.f_2 target;
    public final LatLng position;

    public MapMarkerContent(Pt.b_2 model, boolean enabled, Kr.f_2 target, LatLng position) {
        this.model = model;
        this.enabled = enabled;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            BadgeEvent.Badge(this.model, $composer, 0);
            boolean enabled = this.enabled;
            Boolean key1 = enabled;
            // The three checks are combined with |=, not short-circuited, so b and both A calls
            // run on every pass. For example, if only position differs, invalid$iv still ends up
            // true.
            boolean invalid$iv = $composer.b(enabled);
            Kr.f_2 target = this.target;
            invalid$iv |= $composer.A(target);
            LatLng position = this.position;
            invalid$iv |= $composer.A(position);
            Object value$iv = $composer.y();
            if (invalid$iv || value$iv == h0.q_2.a_2.a) {
                value$iv = new CameraAnimator(enabled, target, position, null);
                $composer.r(value$iv);
            }
            // Effect restarts whenever the enabled flag changes
            h0.d0_2.d($composer, key1, (Function2) value$iv);
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
