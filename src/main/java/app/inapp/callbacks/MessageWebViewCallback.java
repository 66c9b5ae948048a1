/*
 * Kind, fixed at construction, picks the result of invoke. Kind 0 returns the static
 * messageWebView$6.b() result, and every other kind does nothing and returns Unit.
 */
package app.inapp.callbacks;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageWebViewCallback implements Function0 {
    /**
     * Only 0 is special; any other value takes the Unit branch.
     */
    public final int kind;

    public MessageWebViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppMessageHtmlBaseView$messageWebView$6.b();
            default:
                return Unit.INSTANCE;
        }
    }
}
