/*
 * Supplier for five static no-argument calls, one per kind code; invoke switches on the kind set
 * at construction and returns the chosen call's result without storing it.
 */
package lambdas;

import app.core.e2_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.BannersDataStoreProvider$Companion;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;

public final class BannersMultiThunk implements Function0 {
    /**
     * Kinds 0 through 3 map to their own call; 4 and any other value fall to the last one.
     */
    public final int kind;

    public BannersMultiThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.b();
            case 1:
                return e2_2.n();
            case 2:
                return MessageComposerKt.a();
            case 3:
                return Braze.v0();
            default:
                return BrazeNotificationUtils.y();
        }
    }
}
