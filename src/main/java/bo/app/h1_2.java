/*
 * serializer() returns g1_2.a as the KSerializer used for BrazeGeofence values.
 */
package bo.app;

import com.braze.models.BrazeGeofence;

import kotlinx.serialization.KSerializer;

public final class h1_2 {
    public final KSerializer<BrazeGeofence> serializer() {
        return g1_2.a;
    }
}
