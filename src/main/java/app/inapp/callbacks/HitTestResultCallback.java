/*
 * One Function0 class serves two callbacks, and kind, fixed at construction, picks between them.
 * Kind 0 hands a WebView hit-test result to a static helper. Any other kind reads a feature flag
 * from an order-tracking view model.
 */
package app.inapp.callbacks;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import app.checkout.flow.OrderTrackingViewModel;
import featureflags.BooleanFeatureFlag;

import kotlin.jvm.functions.Function0;

public final class HitTestResultCallback implements Function0 {
    public final int kind;
    /**
     * Cast in invoke to the type that kind expects, so a mismatched payload and kind fail with
     * ClassCastException.
     */
    public final Object payload;

    public HitTestResultCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$6.a((WebView.HitTestResult) this.payload);
            default:
                // Returns the repository's answer for ORDER_DETAILS_SDUI as the function result.
                return ((OrderTrackingViewModel) this.payload).featureFlagRepository.isEnabled(BooleanFeatureFlag.ORDER_DETAILS_SDUI);
        }
    }
}
