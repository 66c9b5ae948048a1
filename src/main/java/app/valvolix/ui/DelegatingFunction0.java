/*
 * Wraps another Function0 so that its result is dropped: every invoke runs the wrapped action once
 * and then returns Unit, whatever the action produced.
 */
package app.valvolix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 wywołujący przekazaną akcję i zwracający Unit.
public final class DelegatingFunction0 implements Function0 {
    public final Function0 action;

    public DelegatingFunction0(Function0 action) { this.action = action; }

    @Override public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
