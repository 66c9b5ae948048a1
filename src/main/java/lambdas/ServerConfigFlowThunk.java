/*
 * Supplier with three static no-argument targets: kinds 0 and 1 choose the first two, any other
 * kind the third, and the result is returned as is.
 */
package lambdas;

import app.core.f7_2;

import com.braze.Braze;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ServerConfigFlowThunk implements Function0 {
    public final int kind;

    public ServerConfigFlowThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.f();
            case 1:
                return f7_2.b();
            default:
                return Braze.g0();
        }
    }
}
