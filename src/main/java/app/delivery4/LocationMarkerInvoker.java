/*
 * Draws a single marker at the captured LatLng, using a painter from a resource and a fixed
 * anchor, whenever the int flags allow it; otherwise it calls F().
 */
package app.delivery4;

import Kr.s1_2;
import Kr.u1_2;
import com.google.android.gms.maps.model.LatLng;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lp.b_2;
import lp.c_2;

public final class LocationMarkerInvoker implements Function2 {
    public final LatLng this$0;

    public LocationMarkerInvoker(LatLng latLng) {
        this.this$0 = latLng;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The marker is emitted unless the low two bits of the flags equal 2, so 2 skips it and 3
        // draws it.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            composer.N(20726660);
            u1_2 markerState = new u1_2(this.this$0);
            // In the call below, the raw bits of 0.5f fill the high 32 bits and those of 0.9f the
            // low 32. The 0xffffffffL mask stops a negative int from sign-extending into the high
            // half, so 0x3F000000 and 0x3F666666 give 0x3F0000003F666666.
            b_2 painter = c_2.a(2131231439);
            // Anchor (0.5, 0.9) packed into a single long.
            s1_2.a(markerState, null, 0.0f,
                    (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.9F) & 0xffffffffL, painter, 0L,
                    false, null, null, null, null, composer, 3072, 262070);
            // H() pairs with the N(...) call above and is only reached on that branch.
            composer.H();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
