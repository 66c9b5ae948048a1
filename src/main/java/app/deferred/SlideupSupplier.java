/*
 * Holds only a branch id and captures no value. It returns t6_2.a() for id 0 and
 * InAppMessageSlideup.l() for any other id, recomputing the result on every call.
 */
package app.deferred;

import app.core.t6_2;

import com.braze.models.inappmessage.InAppMessageSlideup;

import kotlin.jvm.functions.Function0;

public final class SlideupSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SlideupSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return t6_2.a();
            default:
                return InAppMessageSlideup.l();
        }
    }
}
