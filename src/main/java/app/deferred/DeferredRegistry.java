/*
 * Chooses by kind on each invoke(): 0 calls o_2.a(), 1 calls InAppMessageSlideupView.c(), and any
 * other kind calls ConversationReducer.a().
 */
package app.deferred;

import app.core.o_2;

import com.braze.ui.inappmessage.views.InAppMessageSlideupView;

import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer;

import kotlin.jvm.functions.Function0;

public final class DeferredRegistry implements Function0 {
    /**
     * Only 0 and 1 are matched; 2, 7 or -1 all reach ConversationReducer.a().
     */
    public final int kind;

    public DeferredRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return o_2.a();
            case 1: return InAppMessageSlideupView.c();
            default: return ConversationReducer.a();
        }
    }
}
