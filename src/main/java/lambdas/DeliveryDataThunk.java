/*
 * Supplier with three outcomes by kind: two static calls, and for every other kind a plain
 * Unit.INSTANCE with no call at all.
 */
package lambdas;

import app.core.eg_2;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeliveryDataThunk implements Function0 {
    public final int kind;

    public DeliveryDataThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.d();
            case 1:
                return eg_2.b();
            default:
                // Kinds 2 and up, and negative kinds, do nothing here.
                return Unit.INSTANCE;
        }
    }
}
