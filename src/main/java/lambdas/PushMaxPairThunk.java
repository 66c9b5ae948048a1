/*
 * Deferred two-argument call: kind 0 passes a String and a Long to a store function, and other
 * kinds pass a one-argument callback and failed-upload data to a message-row function.
 */
package lambdas;

import com.braze.storage.PushMaxDataStoreProvider$Companion;

import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PushMaxPairThunk implements Function0 {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * The kind comes first here, while the single-argument thunks take it last.
     */
    public PushMaxPairThunk(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PushMaxDataStoreProvider$Companion.a((String) this.first, (Long) this.second);
            default:
                return BubbleMessageRowKt.e((Function1) this.first, (PendingMessage.FailedImageUploadData) this.second);
        }
    }
}
