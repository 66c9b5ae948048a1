/*
 * Holds one argument and a kind and, on invoke(), passes a ca_2 to ca_2.b, runs the provider
 * currently held in a MutableState, or returns a TextLayoutInfo's layout result.
 */
package app.deferred;

import textfield.TextLayoutInfo;

import app.core.ca_2;

import state.MutableState;

import kotlin.jvm.functions.Function0;

public final class DeferredCaOrState implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredCaOrState(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ca_2.b((ca_2) value);
            case 1: {
                // The provider is read from the state on every call, so replacing the state's
                // value changes what later calls run.
                Function0 provider = (Function0) ((MutableState) value).getValue();
                return provider.invoke();
            }
            // Returns the layout result as it is at call time, not at construction.
            default: return ((TextLayoutInfo) value).getLayoutResult();
        }
    }
}
