/*
 * Supplier over three static no-argument calls picked by kind: 0 for session storage, 1 for
 * Braze.h(), and every other value for the trampoline activity call.
 */
package lambdas;

import com.braze.Braze;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class SessionStorageThunk implements Function0 {
    public final int kind;

    public SessionStorageThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SessionStorageDataStoreProvider$Companion.d();
            case 1:
                return Braze.h();
            default:
                return NotificationTrampolineActivity.a();
        }
    }
}
