/*
 * Holds a String key and a kind; kind 0 passes the key to l3_2.p and any other kind passes it to
 * BrazeUser.J.
 */
package app.deferred;

import app.core.l3_2;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class DeferredStringLookup implements Function0 {
    public final int kind;
    /**
     * Typed as String, so unlike the Object-holding classes here no cast happens in invoke().
     */
    public final String key;

    public DeferredStringLookup(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return l3_2.p(key);
            default: return BrazeUser.J(key);
        }
    }
}
