/*
 * Kotlin Function2 that passes its stored location, label switch and duration to
 * drawCoordinateMarker. The flags it passes come from l1_2.a(1) rather than from the incoming int
 * argument.
 */
package composables;

import com.google.android.gms.maps.model.LatLng;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LatLngContent implements Function2 {
    public final long duration;
    public final LatLng location;
    public final boolean showLabel;

    public LatLngContent(LatLng latLng, boolean showLabel, long duration, int changedFlags) {
        this.location = latLng;
        this.showLabel = showLabel;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int changed = l1_2.a(1);
        MapComposablesKt.drawCoordinateMarker(location, showLabel, duration, composer, changed);
        return Unit.INSTANCE;
    }
}
