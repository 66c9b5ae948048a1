/*
 * Kind 0 passes a File array to mf_2.a, and kind 1 returns a snapshot of a ListState. Any other
 * kind runs a wrapped Function0.
 */
package app.deferred;

import app.core.mf_2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lazylist.ListState;

public final class FileArrayThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public FileArrayThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return mf_2.a((File[]) this.arg);
            case 1:
                // snapshot is taken at invoke time, so each call reflects the current list state.
                return ((ListState) this.arg).snapshot();
            default:
                ((Function0) this.arg).invoke();
                return Unit.INSTANCE;
        }
    }
}
