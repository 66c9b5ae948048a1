package app.compose.material;

import kotlin.jvm.functions.Function0;

import runtime.StaticLocal;

/**
 * Always returns Boolean.TRUE, after reading CompositionLocals.localValue.
 */
public final class TrueProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Reading the local makes sure its holder class is initialized.
        StaticLocal local = CompositionLocals.localValue;
        return Boolean.TRUE;
    }
}
