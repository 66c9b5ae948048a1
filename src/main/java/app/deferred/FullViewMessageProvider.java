/*
 * Takes no target. Kind 0 yields the view logger's display message and any other kind yields the
 * full in-app view's layout message, fetched anew on each invoke.
 */
package app.deferred;

import app.core.ViewLogger;

import com.braze.ui.inappmessage.views.InAppMessageFullView;

import kotlin.jvm.functions.Function0;

public final class FullViewMessageProvider implements Function0 {
    public final int kind;

    public FullViewMessageProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ViewLogger.displayMessage();
            default: return InAppMessageFullView.layoutMessage();
        }
    }
}
