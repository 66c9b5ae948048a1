/*
 * Deferred call on one stored argument: kind 0 passes it untyped to a store function, and other
 * kinds cast it to na_2 first.
 */
package lambdas;

import app.core.e2_2;
import app.core.na_2;

import com.braze.storage.ContentCardsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ContentCardsEventThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public ContentCardsEventThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentCardsDataStoreProvider$Companion.e(this.arg);
            default:
                // The na_2 cast is checked only when invoke runs.
                return e2_2.d((na_2) this.arg);
        }
    }
}
