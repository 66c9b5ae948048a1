/*
 * Holds only a branch id and captures no value. It returns x0_2.b() for id 0 and
 * BrazeInAppMessageManager.h() for any other id, computing the result anew on every call.
 */
package app.deferred;

import app.core.x0_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppMessageSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ InAppMessageSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return x0_2.b();
            default:
                return BrazeInAppMessageManager.h();
        }
    }
}
