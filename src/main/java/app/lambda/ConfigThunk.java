/*
 * A no-argument function with no captured object, where the selector picks which static call
 * supplies the result: getMessageVersion.N for 0, IntercomPostActivity.M for 1, and
 * RuntimeAppConfigurationProvider.b otherwise.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ConfigThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;

    public ConfigThunk(int sel) {
        this.selector = sel;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.N();
            case 1: return io.intercom.android.sdk.post.IntercomPostActivity.M();
            default: return com.braze.configuration.RuntimeAppConfigurationProvider.b();
        }
    }
}
