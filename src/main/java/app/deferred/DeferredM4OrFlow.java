/*
 * Chooses by kind on each invoke(): 0 calls m4_2.b(), 1 reads a shared static holder, and any
 * other kind returns Unit without doing work.
 */
package app.deferred;

import app.core.m4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import shared.SharedInstances;

public final class DeferredM4OrFlow implements Function0 {
    public final int kind;

    public DeferredM4OrFlow(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return m4_2.b();
            // All kind-1 instances read the same static holder, so they return what it gives at
            // call time.
            case 1: return SharedInstances.lazyInstance.getValue();
            default: return Unit.INSTANCE;
        }
    }
}
