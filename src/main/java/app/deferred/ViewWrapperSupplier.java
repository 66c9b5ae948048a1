/*
 * Holds only a branch id and captures no value. Id 0 returns y3_2.a(), and any id other than 0 or
 * 1 returns AppIdentityInjector.i(). Each result is recomputed on every invocation, with nothing
 * kept between calls.
 */
package app.deferred;

import app.core.y3_2;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class ViewWrapperSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ViewWrapperSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return y3_2.a();
            case 1:
                return ((DefaultInAppMessageViewWrapper.Companion) null).a();
            default:
                return AppIdentityInjector.i();
        }
    }
}
