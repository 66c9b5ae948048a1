/*
 * Two-branch supplier keyed by the constructor's kind: 0 calls the store function and every other
 * value calls Braze.T(), returning the result uncached.
 */
package lambdas;

import com.braze.Braze;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class SdkMetadataThunk implements Function0 {
    public final int kind;

    public SdkMetadataThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SdkMetadataDataStoreProvider$Companion.c();
            default:
                return Braze.T();
        }
    }
}
