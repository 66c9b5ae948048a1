package app.address7;

import h0.S1_2;

import kotlin.jvm.functions.Function0;

// Supplies a new state holder initialised to false.
public final class FalseStateProvider implements Function0 {
    public FalseStateProvider() {}

    @Override
    public Object invoke() {
        // Nothing is kept in this object between calls; every call passes a boxed Boolean.FALSE.
        return S1_2.f(Boolean.FALSE);
    }
}
