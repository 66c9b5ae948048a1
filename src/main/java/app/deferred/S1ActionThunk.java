/*
 * Kind 0 passes an s1_2 to s1_2.a. Any other kind tears down a BindingHost's fragment bindings and
 * refreshes it.
 */
package app.deferred;

import bindings.FragmentBindings;
import bindings.ViewRefresher;

import app.core.s1_2;

import binder.BindingHost;

import kotlin.jvm.functions.Function0;

public final class S1ActionThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public S1ActionThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return s1_2.a((s1_2) this.arg);
            default:
                BindingHost binder = (BindingHost) this.arg;
                // pending is cleared first. Then the bindings obtained for this host are stopped,
                // then released, and the host is refreshed last.
                binder.pending = null;
                FragmentBindings.of(binder).stop();
                FragmentBindings.of(binder).release();
                ViewRefresher.refresh(binder);
                // This branch reports success unconditionally with true; a failure in any step
                // above propagates as an exception instead.
                return Boolean.TRUE;
        }
    }
}
