/*
 * Holds no payload, only a kind that picks one of four static suppliers on each invoke. The
 * suppliers are cg_2.c, ConversationBottomBarKt.f, Braze.a0 and BrazeNotificationUtils.k.
 */
package app.deferred;

import app.core.cg_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;

import kotlin.jvm.functions.Function0;

public final class CgDefaultThunk implements Function0 {
    /**
     * Values 0 to 2 are matched explicitly. Every other value, including negatives, returns
     * BrazeNotificationUtils.k().
     */
    public final int kind;

    public CgDefaultThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return cg_2.c();
            case 1:
                return ConversationBottomBarKt.f();
            case 2:
                return Braze.a0();
            default:
                return BrazeNotificationUtils.k();
        }
    }
}
