/*
 * Stateless supplier; each invoke calls PushMaxDataStoreProvider$Companion.b() afresh and returns
 * the result.
 */
package lambdas;

import com.braze.storage.PushMaxDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class PushMaxIdThunk implements Function0 {
    @Override
    public final Object invoke() {
        return PushMaxDataStoreProvider$Companion.b();
    }
}
