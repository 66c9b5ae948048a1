/*
 * Deferred action on one stored argument, selected by kind: kind 0 treats it as a Set and kind 1
 * as a LinkedHashMap, each passed to a static function whose result is returned; any other kind
 * treats it as a one-argument callback.
 */
package lambdas;

import app.core.eg_2;

import com.braze.storage.SdkMetadataDataStoreProvider$Companion;
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MixedThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public MixedThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SdkMetadataDataStoreProvider$Companion.b((Set) this.arg);
            case 1:
                return eg_2.a((LinkedHashMap) this.arg);
            default:
                ((Function1) this.arg).invoke(AddressSearchIntent.OnLocationClick.INSTANCE);
                // Unit is returned in place of the callback's own result.
                return Unit.INSTANCE;
        }
    }
}
