/*
 * Supplies the value of DataStoreKey.a() each time this zero-argument function is invoked.
 */
package app.store;

import com.braze.enums.DataStoreKey;

import kotlin.jvm.functions.Function0;

public final class DataStoreKeyProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DataStoreKey.a();
    }
}
