package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrDismissThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    /**
     * The field is typed as ComponentCallbacks so it can hold either an Application or a
     * WellaRiaBottomSheet; the selector picks the cast.
     */
    public final android.content.ComponentCallbacks callbacks;

    public ApplicationOrDismissThunk(android.content.ComponentCallbacks arg0, int sel) {
        this.selector = sel;
        this.callbacks = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.P1((android.app.Application) this.callbacks);
            default:
                ((app.voucher2.WellaRiaBottomSheet) this.callbacks).dismiss();
                return kotlin.Unit.INSTANCE;
        }
    }
}
