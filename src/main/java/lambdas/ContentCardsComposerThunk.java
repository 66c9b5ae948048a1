/*
 * Three-way supplier: kinds 0 and 1 call their own static functions and any other kind calls the
 * last one; invoke returns the result without caching.
 */
package lambdas;

import app.core.e2_2;

import com.braze.storage.ContentCardsDataStoreProvider$Companion;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;

public final class ContentCardsComposerThunk implements Function0 {
    public final int kind;

    public ContentCardsComposerThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // A kind outside 0 and 1 does not fail; it uses the default call.
        switch (this.kind) {
            case 0:
                return ContentCardsDataStoreProvider$Companion.h();
            case 1:
                return e2_2.k();
            default:
                return MessageComposerKt.o();
        }
    }
}
