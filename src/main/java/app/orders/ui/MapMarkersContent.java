/*
 * Handles the three LatLng fields independently, each behind its own null check, so any
 * combination of nulls is accepted. Origin and waypoint each go through s1_2.a with a new u1_2
 * state and their own drawable. Destination goes through MapComposablesKt.DestinationMarker
 * together with showRoute. Each absent or present case opens its own composer.N key, numbered
 * consecutively per marker, and closes it with composer.H.
 */
package app.orders.ui;

import Kr.s1_2;
import Kr.u1_2;

import composables.MapComposablesKt;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Draws a marker for each position that is set
public final class MapMarkersContent implements Function2 {
    public final LatLng originMarker;
    public final LatLng destinationMarker;
    public final LatLng waypointMarker;
    public final boolean showRoute;

    public MapMarkersContent(LatLng originMarker, LatLng destinationMarker, LatLng waypointMarker, boolean showRoute) {
        this.originMarker = originMarker;
        this.destinationMarker = destinationMarker;
        this.waypointMarker = waypointMarker;
        this.showRoute = showRoute;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        int changed = (Integer) arg2;
        // composer.q gets bit 0 of changed and whether bits 0 to 1 differ from 2, so changed 2
        // passes (0, false).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            LatLng origin = originMarker;
            if (origin == null) {
                composer.N(1463065227);
                composer.H();
            } else {
                composer.N(1463065228);
                u1_2 markerState = new u1_2(origin);
                lp.b_2 painter = lp.c_2.a(2131231439);
                // Packs two floats into one long: the raw bits of 0.5f fill the upper 32 bits and
                // those of 0.9f the lower 32. The int-to-long cast sign-extends, but 0.9f has a
                // clear sign bit, so the OR leaves the upper half intact.
                long offset = ((long) Float.floatToRawIntBits(0.9f)) | (((long) Float.floatToRawIntBits(0.5f)) << 32);
                s1_2.a(markerState, null, 0.0f, offset, painter, 0L, false, null, null, null, null, composer, 3072, 262070);
                composer.H();
            }
            LatLng destination = destinationMarker;
            if (destination == null) {
                composer.N(1463288520);
                composer.H();
            } else {
                composer.N(1463288521);
                // showRoute is forwarded only here; the other two markers do not depend on it.
                MapComposablesKt.DestinationMarker(destination, showRoute, 0L, composer, 0);
                composer.H();
            }
            LatLng waypoint = waypointMarker;
            if (waypoint == null) {
                composer.N(1463427989);
                composer.H();
            } else {
                composer.N(1463427990);
                u1_2 markerState2 = new u1_2(waypoint);
                lp.b_2 pickupDrawable = lp.c_2.a(2131231440);
                // Where the origin passes the packed offset, the waypoint passes 0L. Its masks are
                // 0 and 262078 instead of 3072 and 262070.
                s1_2.a(markerState2, null, 0.0f, 0L, pickupDrawable, 0L, false, null, null, null, null, composer, 0, 262078);
                composer.H();
            }
            return Unit.INSTANCE;
        }
        composer.F();
        return Unit.INSTANCE;
    }
}
