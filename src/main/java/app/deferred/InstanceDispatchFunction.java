/*
 * Defers one of two static calls behind a Kotlin Function0; the kind given to the constructor
 * picks which.
 */
package app.deferred;

import app.core.ie_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs one of two suppliers, chosen by kind.
public final class InstanceDispatchFunction
    implements Function0 {

    public final int kind;

    public InstanceDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls ie_2.Q(); any other kind reaches Braze.Companion.i().
        switch (kind) {
            case 0: return ie_2.Q();
            default: {
                return Braze.Companion.i();
            }
        }
    }
}
