/*
 * Supplies, on every invoke, whatever the static IInAppMessageBackEventListener.b() call returns.
 */
package app.inapp.callbacks;

import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;

import kotlin.jvm.functions.Function0;

public final class BackEventListenerSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return IInAppMessageBackEventListener.b();
    }
}
