/*
 * Zero-argument function that returns DefaultInAppMessageViewLifecycleListener.a when kind is 0
 * and PreviewRootScreenKt.a for every other kind value set at construction.
 */
package app.functions;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;

import kotlin.jvm.functions.Function0;

public final class SwitchPreviewSupplier implements Function0 {
    public final int kind;

    public SwitchPreviewSupplier(int switchValue) {
        this.kind = switchValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewLifecycleListener.a();
            default:
                return PreviewRootScreenKt.a();
        }
    }
}
