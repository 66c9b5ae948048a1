/*
 * Kind 0 passes a String arg to cg_2.c; any other kind reads the target of a ScrollController's
 * scroll.
 */
package app.deferred;

import app.core.cg_2;

import layout.ScrollController;

import kotlin.jvm.functions.Function0;

public final class CgStringThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public CgStringThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return cg_2.c((String) this.arg);
            default:
                // The target is read when invoke runs, so the result reflects the controller's
                // state at call time, not at construction.
                return ((ScrollController) this.arg).scroll.target();
        }
    }
}
