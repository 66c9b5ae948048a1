/*
 * A stateless no-argument function that returns whatever getMessageVersion.f1 returns, on each
 * call.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class PlatformThunk implements kotlin.jvm.functions.Function0 {
    @Override
    public final java.lang.Object invoke() {
        return getMessageVersion.f1();
    }
}
