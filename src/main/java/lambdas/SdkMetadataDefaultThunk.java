/*
 * Supplier picking one of two static no-argument calls by kind: 0 selects the metadata store call,
 * and anything else selects the push-receiver call.
 */
package lambdas;

import com.braze.push.BrazePushReceiver;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class SdkMetadataDefaultThunk implements Function0 {
    public final int kind;

    public SdkMetadataDefaultThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SdkMetadataDataStoreProvider$Companion.d();
            default:
                return BrazePushReceiver.Companion.t();
        }
    }
}
