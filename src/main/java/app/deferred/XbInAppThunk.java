package app.deferred;

import app.core.xb_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Payload-free Function0 whose kind selects the supplier: 0 returns xb_2.a(), and any other value
 * returns BrazeInAppMessageManager.d().
 */
public final class XbInAppThunk implements Function0 {
    public final int kind;

    public XbInAppThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return xb_2.a();
            default:
                // Any kind except 0, negatives included, ends up here.
                return BrazeInAppMessageManager.d();
        }
    }
}
