/*
 * A stateless no-argument function that returns whatever getMessageVersion.y0 returns, on each
 * call.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class StatusLookupThunk implements kotlin.jvm.functions.Function0 {
    @Override
    public final java.lang.Object invoke() {
        return getMessageVersion.y0();
    }
}
