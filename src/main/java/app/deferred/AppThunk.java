/*
 * Defers one of three calls, chosen by kind. Kind 0 passes a y8_2 to u5_2.b, kind 1 passes an
 * Application to getMessageVersion.S, and any other kind loads from a CategoryRepository.
 */
package app.deferred;

import app.core.u5_2;
import app.core.y8_2;

import repository.CategoryRepository;

import android.app.Application;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

public final class AppThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public AppThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return u5_2.b((y8_2) this.arg);
            case 1:
                return getMessageVersion.S((Application) this.arg);
            default:
                // load is called again on every invoke; nothing here keeps an earlier result.
                return ((CategoryRepository) this.arg).load();
        }
    }
}
