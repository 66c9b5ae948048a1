/*
 * Wraps one argument and a kind: kind 0 passes it as an ArrayList to a store function, and any
 * other kind hands it, as a Function0, to a composer function, so one thunk can carry another.
 */
package lambdas;

import com.braze.storage.ContentCardsDataStoreProvider$Companion;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ContentCardsListThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public ContentCardsListThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentCardsDataStoreProvider$Companion.c((ArrayList) this.arg);
            default:
                return MessageComposerKt.d((Function0) this.arg);
        }
    }
}
