/*
 * Chooses among three static no-argument calls by the kind fixed at construction; kinds beyond 1
 * and negative kinds all use the push-receiver call.
 */
package lambdas;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ServerConfigInitThunk implements Function0 {
    public final int kind;

    public ServerConfigInitThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.c();
            case 1:
                return Braze.x();
            default:
                return BrazePushReceiver.Companion.u();
        }
    }
}
