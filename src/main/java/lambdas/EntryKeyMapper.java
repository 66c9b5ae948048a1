/*
 * Maps a single Map.Entry argument through EventDuplicationValidatorDataStoreProvider$Companion.d;
 * any other argument type throws ClassCastException.
 */
package lambdas;

import com.braze.storage.EventDuplicationValidatorDataStoreProvider$Companion;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryKeyMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object entry) {
        return EventDuplicationValidatorDataStoreProvider$Companion.d((Map.Entry) entry);
    }
}
