/*
 * Builds a d3_2$a from the stored view and onDispose, wraps it in a d3_2$b and returns that.
 * Neither the view nor onDispose is called here, and the h0.a0_2 argument is only cast.
 */
package app.ui.content;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewDisposeFunction1 implements Function1 {
    public final View view;
    public final Function0 onDispose;

    public ViewDisposeFunction1(View view, Function0 onDispose) {
        this.view = view;
        this.onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object obj) {
        h0.a0_2 input = (h0.a0_2) obj;
        d3_2$a handler = new d3_2$a(view, onDispose);
        return new d3_2$b(handler);
    }
}
