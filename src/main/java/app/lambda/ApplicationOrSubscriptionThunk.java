/*
 * Adapts one captured object to Kotlin's Function0 so it fits where a no-argument callback is
 * expected. The constructor only stores the pair, and every type check happens when invoke runs.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrSubscriptionThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrSubscriptionThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        // Selector 0 expects an Application; otherwise captured must be a
        // ZenteRioViewModel, which receives BackClickAction. A wrong type throws
        // ClassCastException.
        switch (this.selector) {
            case 0: return getMessageVersion.K0((android.app.Application) this.captured);
            default:
                ((com.melvotec.consumer.feature.zenterio.ZenteRioViewModel) this.captured).onAction(com.melvotec.consumer.feature.zenterio.ScreenAction.BackClickAction.INSTANCE);
                // The result of onAction is dropped, and this branch yields Unit.
                return kotlin.Unit.INSTANCE;
        }
    }
}
