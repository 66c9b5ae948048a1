/*
 * Kind 0 passes the stored argument as a String to a store function, and other kinds pass it as
 * na_2 to a different function. Either cast can fail only at invoke.
 */
package lambdas;

import app.core.e2_2;
import app.core.na_2;

import com.braze.storage.ContentCardsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class ContentCardsStringThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public ContentCardsStringThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentCardsDataStoreProvider$Companion.d((String) this.arg);
            default:
                return e2_2.c((na_2) this.arg);
        }
    }
}
