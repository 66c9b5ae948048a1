/*
 * Pairs a String with a second value and picks the call by which constructor was used: a Boolean
 * second sets kind 0 and a String second sets kind 1, so the casts in invoke always match.
 */
package lambdas;

import com.braze.Braze;
import com.braze.storage.BannersDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class StringPairThunk implements Function0 {
    public final int kind;

    public final String first;

    public final Object second;

    public StringPairThunk(String first, Boolean second) {
        this.kind = 0;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.a(this.first, (Boolean) this.second);
            default:
                return Braze.M1(this.first, (String) this.second);
        }
    }

    /**
     * A bare null second argument matches both overloads and does not compile; cast it to pick
     * one.
     */
    public StringPairThunk(String first, String second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }
}
