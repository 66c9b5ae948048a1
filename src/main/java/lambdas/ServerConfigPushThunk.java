/*
 * Two-way supplier: kind 0 returns the server-config store call's result and any other kind
 * returns the push-receiver call's; nothing is cached between invokes.
 */
package lambdas;

import com.braze.push.BrazePushReceiver;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ServerConfigPushThunk implements Function0 {
    public final int kind;

    public ServerConfigPushThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.g();
            default:
                return BrazePushReceiver.Companion.j();
        }
    }
}
