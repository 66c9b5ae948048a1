/*
 * Runs one of two two-argument calls when invoked, selected by mode: mode 0 passes a Context and a
 * b_2 to b_2.a, and any other mode passes a Braze instance and an InAppMessageEvent to Braze.k1.
 */
package lambdas;

import android.content.Context;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.storage.b_2;

import kotlin.jvm.functions.Function0;

public final class ContextOrBrazeFunction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ContextOrBrazeFunction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored objects are cast on each call, so a mismatched pair fails only when invoked.
        switch (this.mode) {
            case 0:
                return b_2.a((Context) this.first, (b_2) this.second);
            default:
                return Braze.k1((Braze) this.first, (InAppMessageEvent) this.second);
        }
    }
}
