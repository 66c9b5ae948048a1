/*
 * Holds one argument and a kind: kind 0 passes the argument untyped to a store function, and any
 * other kind casts it to an Intent for a push-receiver function.
 */
package lambdas;

import android.content.Intent;

import com.braze.push.BrazePushReceiver;
import com.braze.storage.PushMaxDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class PushMaxIntentThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public PushMaxIntentThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PushMaxDataStoreProvider$Companion.e(this.arg);
            default:
                return BrazePushReceiver.Companion.l((Intent) this.arg);
        }
    }
}
