/*
 * Captures a key and a store and, on invoke, calls TriggerDataStoreProvider$Companion.a with them.
 */
package lambdas;

import com.braze.storage.TriggerDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class KeyLookupFunction implements Function0 {
    public final String key;
    public final Object store;

    public KeyLookupFunction(String key, Object store) {
        this.key = key;
        this.store = store;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String lookupKey = this.key;
        // The store goes first and the key second, the opposite of the constructor's order.
        return TriggerDataStoreProvider$Companion.a(this.store, lookupKey);
    }
}
