/*
 * Kind 0 describes a change on a StateHolder target, and any other kind passes an Application
 * target to the storage provider. The target is cast only in invoke, so a type mismatch throws
 * there.
 */
package app.deferred;

import android.app.Application;

import app.core.StateHolder;

import app.lambda.ApplicationProviders;

import kotlin.jvm.functions.Function0;

public final class StateApplicationThunk implements Function0 {
    public final int kind;
    public final Object target;

    public StateApplicationThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return StateHolder.describeChange(((StateHolder) target));
            default: return ApplicationProviders.provideStorage(((Application) target));
        }
    }
}
