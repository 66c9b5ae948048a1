/*
 * Captures a LatLng, an i1_2 and an l_2, and replays them into LocationMapKt.LocationMap each time
 * the Function2 runs with a q_2.
 */
package app.delivery4;

import E.i1_2;
import com.google.android.gms.maps.model.LatLng;
import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class LocationMarkerThemeInvoker implements Function2 {
    public final LatLng $location;
    public final i1_2 $modifier;
    public final l_2 $theme;

    /**
     * $modifier stores the i1_2 argument and $theme stores the l_2. They reach LocationMap in that
     * order, after the LatLng.
     */
    public LocationMarkerThemeInvoker(LatLng latLng, i1_2 listState, l_2 modifier, int i) {
        this.$location = latLng;
        this.$modifier = listState;
        this.$theme = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The flags come from the fixed 385, not from a captured value, so every call passes the
        // same result.
        int updateChangedFlags = l1_2.a(385);
        LocationMapKt.LocationMap(this.$location, this.$modifier, this.$theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
