/*
 * A two-argument function that, when invoked, calls AddressCardKt.AddressMap with the stored
 * LatLng and modifier, plus the first argument cast to q_2, and returns Unit.
 */
package address.card;

import com.google.android.gms.maps.model.LatLng;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class LatLngUpdateLambda implements Function2 {
    public final LatLng latLng;
    public final l_2 modifier;

    public LatLngUpdateLambda(LatLng latLng, l_2 modifier, int i) {
        this.latLng = latLng;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a q_2 throws ClassCastException; the second argument is
        // only unboxed, and its value is not used.
        q_2 startRestartGroup = (q_2) obj;
        ((Integer) obj2).intValue();
        // The flags value is derived from a fixed 49, so it is the same on every invocation.
        int flags = l1_2.a(49);
        AddressCardKt.AddressMap(this.latLng, this.modifier, startRestartGroup, flags);
        return Unit.INSTANCE;
    }
}
