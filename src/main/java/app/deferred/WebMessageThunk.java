/*
 * Defers one of three calls on the stored argument, chosen by the selector, and returns that
 * call's result.
 */
package app.deferred;

import android.webkit.ConsoleMessage;

import app.core.nf_2;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import kotlin.jvm.functions.Function0;

import K.d0_2;

public final class WebMessageThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public WebMessageThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // This is the one-String d on nf_2, distinct from the two-String d that
                // SignInIntentThunk uses.
                return nf_2.d((String) this.argument);
            case 1:
                // Selector 1 calls o() directly on the stored K.d0_2 rather than through a static
                // helper.
                return ((d0_2) this.argument).o();
            default:
                // Any other selector needs an android ConsoleMessage, or the cast throws
                // ClassCastException when invoked.
                return InAppMessageHtmlBaseView$messageWebView$6.e((ConsoleMessage) this.argument);
        }
    }
}
