/*
 * Stateless supplier: each invoke calls PushMaxDataStoreProvider$Companion.d() and returns its
 * result.
 */
package lambdas;

import com.braze.storage.PushMaxDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class PushMaxDataThunk implements Function0 {
    @Override
    public final Object invoke() {
        return PushMaxDataStoreProvider$Companion.d();
    }
}
