/*
 * The constructor used fixes the mode: mode 0 renders OrderComposables.ItemCountText with the
 * stored value, and mode 1 returns SpecialNoticeKt.a's result for the stored value and the integer
 * argument.
 */
package app.compose2;

import h0.l1_2;
import h0.q_2;

import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeComposable implements Function2 {
    public final int mode;
    public final int value;

    /**
     * Selects mode 1, the SpecialNoticeKt branch.
     */
    public NoticeComposable(int i) {
        this.mode = 1;
        this.value = i;
    }

    /**
     * Selects mode 0; the second int is ignored.
     */
    public NoticeComposable(int i, int i2) {
        this.mode = 0;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        Integer itemCount = (Integer) obj2;
        switch (this.mode) {
            case 0:
                // Unboxing here means a null argument throws NullPointerException before anything
                // is drawn.
                itemCount.intValue();
                OrderComposables.ItemCountText(this.value, composer, l1_2.a(1));
                return Unit.INSTANCE;
            default:
                int i = itemCount.intValue();
                return SpecialNoticeKt.a(this.value, composer, i);
        }
    }
}
