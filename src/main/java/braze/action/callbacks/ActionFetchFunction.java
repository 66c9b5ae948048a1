/*
 * Defers the call to BrazeActionParser.f() until invoke and returns its result unchanged.
 */
package braze.action.callbacks;

import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class ActionFetchFunction
    implements Function0 {

    @Override
    public Object invoke() {
        return BrazeActionParser.f();
    }
}
