/*
 * Holds only a branch id and captures no value. Each invocation recomputes its result, returning
 * t6_2.d() for id 0 and MessageButton.b() for any other id, so nothing is kept between calls.
 */
package app.deferred;

import app.core.t6_2;

import com.braze.models.inappmessage.MessageButton;

import kotlin.jvm.functions.Function0;

public final class ButtonSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ButtonSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return t6_2.d();
            default:
                return MessageButton.b();
        }
    }
}
