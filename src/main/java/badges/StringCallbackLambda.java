/*
 * A no-argument callback that reads the URL from the stored FaqState and passes it to the stored
 * one-argument callback.
 */
package badges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda implements Function0 {
    public final Function1 callback;
    public final FaqState source;

    public StringCallbackLambda(FaqState source, Function1 callback) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Read on each invocation rather than at construction, so the callback gets whatever
        // getUrl returns at that moment.
        String url = source.getUrl();
        callback.invoke(url);
        return Unit.INSTANCE;
    }
}
