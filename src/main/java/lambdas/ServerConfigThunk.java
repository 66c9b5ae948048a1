/*
 * Kind 0 calls the server-config store function and any other kind calls the push-receiver
 * function; invoke returns whichever result it gets, calling afresh each time.
 */
package lambdas;

import com.braze.push.BrazePushReceiver;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ServerConfigThunk implements Function0 {
    public final int kind;

    public ServerConfigThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.e();
            default:
                return BrazePushReceiver.Companion.v();
        }
    }
}
