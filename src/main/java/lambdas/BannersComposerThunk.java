/*
 * Lazily supplies one of three values: the kind code fixed in the constructor picks which static
 * no-argument function invoke calls, and the result is returned as is.
 */
package lambdas;

import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.BannersDataStoreProvider$Companion;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;

public final class BannersComposerThunk implements Function0 {
    public final int kind;

    public BannersComposerThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.f();
            case 1:
                return MessageComposerKt.b();
            // Every kind other than 0 or 1, negatives included, lands here.
            default:
                return BrazeNotificationUtils.a0();
        }
    }
}
