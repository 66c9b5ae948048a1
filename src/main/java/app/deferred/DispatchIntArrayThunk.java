/*
 * Uses kind to choose among a dispatch message, a zeroed IntArrayPair and a Braze instance
 * message.
 */
package app.deferred;

import app.core.MessageDispatcher;

import com.braze.Braze;

import layout.IntArrayPair;

import kotlin.jvm.functions.Function0;

public final class DispatchIntArrayThunk implements Function0 {
    public final int kind;

    public DispatchIntArrayThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MessageDispatcher.dispatchMessage();
            // Builds fresh one-element zero arrays on each invoke, so no two results share an
            // array.
            case 1: return new IntArrayPair(new int[]{0}, new int[]{0});
            default: return Braze.Companion.instanceMessage();
        }
    }
}
