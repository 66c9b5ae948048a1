/*
 * Supplier whose constructor-fixed kind chooses among three static no-argument calls; nothing is
 * cached, so every invoke calls the chosen function again.
 */
package lambdas;

import app.core.d5_2;

import com.braze.Braze;
import com.braze.storage.BannersDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class BannersDefaultThunk implements Function0 {
    public final int kind;

    public BannersDefaultThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.h();
            case 1:
                return d5_2.a();
            // Kinds other than 0 and 1 all reach this call.
            default:
                return Braze.u1();
        }
    }
}
