/*
 * Renders y1_2.a with a CallbackLambda that wraps onEvent, plus the shared
 * AddressSearchLambdas.iconContent; when the flag check fails it calls composer.F instead. The
 * handler lives in the composer's slot through y and r, so a new one is built only in the cases
 * the existing comment names.
 */
package address.search.compose;

import lambdas.CallbackLambda;

import app.compose.material.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchDialogLambda implements Function2 {
    public final Function1 onEvent;

    public SearchDialogLambda(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int changed = (Integer) obj2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            Function1 callback = this.onEvent;
            boolean callbackChanged = composer.M(callback);
            Object remembered = composer.y();
            // Recreate the click handler only when the callback changed or nothing is remembered yet
            if (callbackChanged || remembered == h0.q_2.a_2.a) {
                remembered = new CallbackLambda(callback, 2);
                // Stored with r so that later passes can get it back from y instead of building it
                // again.
                composer.r(remembered);
            }
            y1_2.a((Function0) remembered, null, false, AddressSearchLambdas.iconContent, composer, 24576, 14);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
