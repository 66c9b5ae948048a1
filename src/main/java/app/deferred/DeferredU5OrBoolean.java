/*
 * Kind 0 returns u5_2.f(); any other kind returns the result of
 * StateCollector.stateOf(Boolean.FALSE), called anew on each invoke().
 */
package app.deferred;

import app.core.u5_2;

import state.StateCollector;

import kotlin.jvm.functions.Function0;

public final class DeferredU5OrBoolean implements Function0 {
    public final int kind;

    public DeferredU5OrBoolean(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return u5_2.f();
            default: return StateCollector.stateOf(Boolean.FALSE);
        }
    }
}
