/*
 * Replays LocationPickerKt.LocationPicker with the stored position, model, radius, scale,
 * visibility and selection callback. The flags passed are always l1_2.a(1), and the constructor's
 * defaults argument is stored as style and passed last.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapPinContent implements Function2 {
    public final LatLng position;
    public final Pt.b_2 model;
    public final float radius;
    public final float scale;
    public final boolean visible;
    public final Function1 onSelect;
    public final int style;

    public MapPinContent(LatLng position, Pt.b_2 model, float radius, float scale, boolean visible, Function1 onSelect, int changed, int defaults) {
        this.position = position;
        this.model = model;
        this.radius = radius;
        this.scale = scale;
        this.visible = visible;
        this.onSelect = onSelect;
        this.style = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        // Unlike CardContent, no stored mask is combined here; l1_2.a always receives the constant
        // 1.
        int changedFlags = l1_2.a(1);
        LocationPickerKt.LocationPicker(this.position, this.model, this.radius, this.scale, this.visible, this.onSelect, $composer, changedFlags, this.style);
        return Unit.INSTANCE;
    }
}
