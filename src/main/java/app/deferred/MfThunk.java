/*
 * Payload-free Function0 whose kind picks the result. Kind 0 returns mf_2.a(); any other kind
 * reads Locals.key and returns null.
 */
package app.deferred;

import app.core.mf_2;

import locals.Locals;

import runtime.LocalKey;

import kotlin.jvm.functions.Function0;

public final class MfThunk implements Function0 {
    public final int kind;

    public MfThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return mf_2.a();
            default:
                // Any kind other than 0 ends here; the key is read into a local, and the branch
                // always returns null.
                LocalKey key = Locals.key;
                return null;
        }
    }
}
