/*
 * Payload-free Function0 whose kind selects one of four static suppliers: cf_2.l,
 * ConversationBottomBarKt.d, Braze.X0 or BrazeNotificationUtils.j0.
 */
package app.deferred;

import app.core.cf_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;

import kotlin.jvm.functions.Function0;

public final class NotificationThunk2 implements Function0 {
    /**
     * Values 0 to 2 are matched explicitly. Every other value, negatives included, returns
     * BrazeNotificationUtils.j0().
     */
    public final int kind;

    public NotificationThunk2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return cf_2.l();
            case 1:
                return ConversationBottomBarKt.d();
            case 2:
                return Braze.X0();
            default:
                return BrazeNotificationUtils.j0();
        }
    }
}
