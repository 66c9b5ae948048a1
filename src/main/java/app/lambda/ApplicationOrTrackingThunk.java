package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrTrackingThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final android.content.ComponentCallbacks callbacks;

    public ApplicationOrTrackingThunk(android.content.ComponentCallbacks arg0, int sel) {
        this.selector = sel;
        this.callbacks = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        // Selector 0 casts to Application; any other value casts to WellaRiaBottomSheet and
        // sends Refresh to its view model, returning Unit.
        switch (this.selector) {
            case 0: return getMessageVersion.g0((android.app.Application) this.callbacks);
            default:
                ((app.voucher2.WellaRiaBottomSheet) this.callbacks).getViewModel().onEvent(app.voucher2.WellaRiaEvent.Refresh.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
