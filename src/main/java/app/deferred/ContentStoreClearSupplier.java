/*
 * Holds only a branch id. Id 0 returns y7_2.n(), and any other id returns a() of
 * DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1; each result is computed
 * anew on every invocation.
 */
package app.deferred;

import app.core.y7_2;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;

import kotlin.jvm.functions.Function0;

public final class ContentStoreClearSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ContentStoreClearSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return y7_2.n();
            default:
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
        }
    }
}
