/*
 * Defers one of two no-argument static calls, so the call happens when invoke runs rather than
 * when the thunk is built.
 */
package app.deferred;

import app.core.sd_2;

import com.braze.models.inappmessage.InAppMessageHtmlBase;

import kotlin.jvm.functions.Function0;

public final class HtmlMessageThunk implements Function0 {
    public final int selector;

    public HtmlMessageThunk(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls sd_2.d(), and any other selector calls InAppMessageHtmlBase.p().
        switch (this.selector) {
            case 0:
                return sd_2.d();
            default:
                return InAppMessageHtmlBase.p();
        }
    }
}
