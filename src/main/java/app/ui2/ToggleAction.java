/*
 * On invoke, reports its label with the negation of the captured checked value to a two-argument
 * callback.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function0<Unit> {
    public final Function2 callback;
    public final String label;
    public final boolean checked;

    public ToggleAction(String label, Function2 callback, boolean checked) {
        this.callback = callback;
        this.label = label;
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // checked is fixed at construction, so every call sends the same value; with checked
        // false, each call sends the label with true.
        this.callback.invoke(this.label, Boolean.valueOf(!this.checked));
        return Unit.INSTANCE;
    }
}
