/*
 * Picks one of two no-argument sources by kind each time invoke() runs: kind 0 calls b8_2.b(), and
 * any other kind calls ConversationTopAppBarKt.c().
 */
package app.deferred;

import app.core.b8_2;

import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;

import kotlin.jvm.functions.Function0;

public final class DeferredB8OrTopBar implements Function0 {
    /**
     * Only 0 is matched, so 1, 2 or -1 all take the default branch.
     */
    public final int kind;

    public DeferredB8OrTopBar(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return b8_2.b();
            default: return ConversationTopAppBarKt.c();
        }
    }
}
