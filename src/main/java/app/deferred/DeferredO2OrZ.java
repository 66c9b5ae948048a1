/*
 * Holds one argument and a kind; kind 0 passes an l_2 to o_2.b, and any other kind gets a
 * ContextHost from a Context.
 */
package app.deferred;

import android.content.Context;

import app.core.l_2;
import app.core.o_2;

import host.ContextHost;

import kotlin.jvm.functions.Function0;

public final class DeferredO2OrZ implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredO2OrZ(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return o_2.b((l_2) value);
            default: return ContextHost.fromContext((Context) value);
        }
    }
}
