/*
 * Holds one string and, on invoke, hands it to cg_2.a when kind is 0 or to Braze.b1 for any other
 * kind.
 */
package app.deferred;

import app.core.cg_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class BrazeValueSupplier implements Function0<Object> {
    public final int kind;
    public final String text;

    public BrazeValueSupplier(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // The same captured text is passed on every call.
        switch (kind) {
            case 0: return cg_2.a(text);
            default:
                return Braze.b1(text);
        }
    }
}
