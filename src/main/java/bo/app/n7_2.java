/*
 * serializer() returns m7_2.a as the KSerializer used for FeatureFlag values.
 */
package bo.app;

import com.braze.models.FeatureFlag;

import kotlinx.serialization.KSerializer;

public final class n7_2 {
    public final KSerializer<FeatureFlag> serializer() {
        return m7_2.a;
    }
}
