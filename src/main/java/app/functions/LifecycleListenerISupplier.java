/*
 * Zero-argument function that returns DefaultInAppMessageViewLifecycleListener.b's result on every
 * invocation.
 */
package app.functions;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

public final class LifecycleListenerISupplier implements Function0 {
    @Override
    public final Object invoke() {
        return DefaultInAppMessageViewLifecycleListener.b();
    }
}
