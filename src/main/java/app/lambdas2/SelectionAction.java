/*
 * Forwards the exit-flow-button click to onAction on each invoke and returns Unit; unlike the
 * mode-based callbacks, it has a single fixed behaviour.
 */
package app.lambdas2;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
    public final Function1 onAction;

    public SelectionAction(Function1 function1) {
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(SubstitutesAction.OnExitFlowButtonClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
