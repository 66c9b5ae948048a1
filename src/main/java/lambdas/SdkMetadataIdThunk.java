/*
 * Two-branch supplier: kind 0 returns the store function's result and every other kind returns
 * Braze.I(); each invoke calls again.
 */
package lambdas;

import com.braze.Braze;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class SdkMetadataIdThunk implements Function0 {
    public final int kind;

    public SdkMetadataIdThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SdkMetadataDataStoreProvider$Companion.a();
            default:
                return Braze.I();
        }
    }
}
