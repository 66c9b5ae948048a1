/*
 * Passes its one stored input to a call chosen by mode: a PreferenceSnapshot to
 * EventDuplicationValidatorDataStoreProvider$Companion.b for 0, or a String to
 * BrazeNotificationUtils.p for any other mode.
 */
package lambdas;

import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.EventDuplicationValidatorDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

import storage.PreferenceSnapshot;

public final class ValueSupplier implements Function0 {
    public final int mode;
    public final Object input;

    /**
     * The input comes first and the mode second, and an input of the wrong type for the mode fails
     * only at invoke.
     */
    public ValueSupplier(Object input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return EventDuplicationValidatorDataStoreProvider$Companion.b((PreferenceSnapshot) this.input);
            default:
                return BrazeNotificationUtils.p((String) this.input);
        }
    }
}
