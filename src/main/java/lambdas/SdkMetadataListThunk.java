/*
 * Deferred call on one argument: kind 0 casts it to a List for a store function, and any other
 * kind casts it to an Intent for a push-receiver function; a mismatched type fails only at invoke.
 */
package lambdas;

import android.content.Intent;

import com.braze.push.BrazePushReceiver;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SdkMetadataListThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public SdkMetadataListThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SdkMetadataDataStoreProvider$Companion.e((List) this.arg);
            default:
                return BrazePushReceiver.Companion.q((Intent) this.arg);
        }
    }
}
