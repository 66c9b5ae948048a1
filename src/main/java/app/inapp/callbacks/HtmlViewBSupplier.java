/*
 * Returns the result of the static InAppMessageHtmlBaseView.b() call each time it is invoked.
 */
package app.inapp.callbacks;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import kotlin.jvm.functions.Function0;

public final class HtmlViewBSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InAppMessageHtmlBaseView.b();
    }
}
