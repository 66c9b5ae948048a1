/*
 * Defers one of three lookups on the stored argument, chosen by the selector: a static call on a
 * String, a static call on a WebView hit-test result, or a feature-flag read.
 */
package app.deferred;

import android.webkit.WebView;

import app.core.nf_2;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

import app.checkout.flow.OrderTrackingViewModel;

import featureflags.BooleanFeatureFlag;

public final class WebHitTestThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public WebHitTestThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 expects a String and 1 a WebView.HitTestResult. Any other value expects an
        // OrderTrackingViewModel.
        switch (this.selector) {
            case 0:
                return nf_2.f((String) this.argument);
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$6.c((WebView.HitTestResult) this.argument);
            default:
                // The flag is read from the view model's repository at invoke time, so every call
                // reflects the repository's current answer for TRIGGER_CUSTOMER_FEEDBACK.
                return ((OrderTrackingViewModel) this.argument).featureFlagRepository.get(BooleanFeatureFlag.TRIGGER_CUSTOMER_FEEDBACK);
        }
    }
}
