/*
 * On each invoke, returns the result of one of three no-argument calls picked by the mode set at
 * construction: EventDuplicationValidatorDataStoreProvider$Companion.a for 0, PrivacyPolicyKt.a
 * for 1 and Banner.b otherwise.
 */
package lambdas;

import com.braze.models.Banner;
import com.braze.storage.EventDuplicationValidatorDataStoreProvider$Companion;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int mode;

    public ConstantSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return EventDuplicationValidatorDataStoreProvider$Companion.a();
            case 1:
                return PrivacyPolicyKt.a();
            // Any mode other than 0 or 1, such as 2 or -1, lands here.
            default:
                return Banner.b();
        }
    }
}
