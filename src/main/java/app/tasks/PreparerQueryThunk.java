/*
 * Zero-argument function that takes no state and returns BackgroundInAppMessagePreparer.q on each
 * call.
 */
package app.tasks;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class PreparerQueryThunk implements Function0 {
    public PreparerQueryThunk() {
    }

    public final Object invoke() {
        return BackgroundInAppMessagePreparer.q();
    }
}
