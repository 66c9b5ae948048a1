/*
 * Function0 with three branches chosen by kind: two static calls and, for kind 1, a state holder
 * wrapping an EditorValue.
 */
package app.braze.callbacks;

import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.support.g_2;

import state.StateCollector;

import text.EditorValue;

import kotlin.jvm.functions.Function0;

public final class ColorOrSlideupSupplier implements Function0 {
    public final int kind;

    public ColorOrSlideupSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return g_2.b();
            case 1:
                // A new EditorValue is built on every invoke before StateCollector.stateOf wraps
                // it.
                return StateCollector.stateOf(new EditorValue(null, 0L, 7));
            default:
                return InAppMessageSlideup.m();
        }
    }
}
