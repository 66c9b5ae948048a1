/*
 * Returns the result of the static InAppMessageHtmlBaseView.f() call each time it is invoked.
 */
package app.inapp.callbacks;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import kotlin.jvm.functions.Function0;

public final class HtmlViewFSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InAppMessageHtmlBaseView.f();
    }
}
