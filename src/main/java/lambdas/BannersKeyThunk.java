/*
 * Holds one untyped argument and a kind code; invoke hands the argument to the static function
 * that the kind selects.
 */
package lambdas;

import com.braze.storage.BannersDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class BannersKeyThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public BannersKeyThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.d(this.arg);
            default:
                // A wrongly typed arg fails with ClassCastException here, when invoke runs, not
                // when the thunk is built.
                return bo.app.e_2.a((bo.app.e_2) this.arg);
        }
    }
}
