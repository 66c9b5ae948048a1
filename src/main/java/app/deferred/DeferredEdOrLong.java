/*
 * Holds one argument and a kind; invoke() passes a String to ed_2.a, wraps a PackedValueSource's
 * packed long in a new PackedValue, or hands a Braze to Braze.f0.
 */
package app.deferred;

import app.core.ed_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

import units.PackedValue;
import units.PackedValueSource;

public final class DeferredEdOrLong implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredEdOrLong(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ed_2.a((String) value);
            case 1: {
                PackedValueSource duration = (PackedValueSource) value;
                // This local shadows the value field only inside this block; the long is read at
                // call time, so a changing source yields a different PackedValue per call.
                long value = duration.packedValue();
                return new PackedValue(value);
            }
            default: return Braze.f0((Braze) value);
        }
    }
}
