/*
 * Composable callback that shows ErrorDialog for the captured ErrorState and wires in the captured
 * onDismiss action. It passes the composer from the first argument and l1_2.a(1), and the second
 * argument must be an Integer.
 */
package app.feedback;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final ErrorState $error;
    public final Function0 $onDismiss;

    public ScaffoldLambda(ErrorState errorState, Function0 function0, int i) {
        this.$error = errorState;
        this.$onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 $composer = (h0.q_2) obj;
        ((Integer) obj2).intValue();
        FeedbackScreenKt.ErrorDialog(this.$error, this.$onDismiss, $composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
