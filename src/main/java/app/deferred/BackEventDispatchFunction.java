/*
 * Wraps a choice between two static calls in a Kotlin Function0; kind is fixed at construction, so
 * each instance always makes the same call.
 */
package app.deferred;

import app.core.n4_2;

import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;

import kotlin.jvm.functions.Function0;

// Runs one of two suppliers, chosen by kind.
public final class BackEventDispatchFunction
    implements Function0 {

    public final int kind;

    public BackEventDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 returns IInAppMessageBackEventListener.a().
        switch (kind) {
            case 0: return n4_2.f();
            default: {
                return IInAppMessageBackEventListener.a();
            }
        }
    }
}
