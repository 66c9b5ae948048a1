/*
 * Returns the result of the static messageWebView$6.d() call every time it is invoked, with no
 * captured state.
 */
package app.inapp.callbacks;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

public final class MessageWebViewDSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InAppMessageHtmlBaseView$messageWebView$6.d();
    }
}
