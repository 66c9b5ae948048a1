/*
 * Turns a one-argument call into a call of a stored no-argument callback, so a slot that takes a
 * String can trigger onClick.
 */
package address.search.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchClickLambda implements Function1 {
    public final Function0 onClick;

    public SearchClickLambda(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // An argument that is neither a String nor null makes this cast throw ClassCastException
        // before onClick runs.
        String text = (String) value;
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
