/*
 * Calls o_2.a(label, view) on each invoke(); note the label-first argument order, the reverse of
 * the constructor's.
 */
package app.deferred;

import android.view.View;

import app.core.o_2;

import kotlin.jvm.functions.Function0;

public final class DeferredViewLookup implements Function0 {
    public final String label;
    public final View view;

    public DeferredViewLookup(View view, String label) {
        this.label = label;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return o_2.a(label, view);
    }
}
