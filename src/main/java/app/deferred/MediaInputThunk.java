/*
 * Defers one of two static calls on the stored argument, chosen by a selector fixed at
 * construction, and returns the result.
 */
package app.deferred;

import app.core.c6_2;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaInputThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public MediaInputThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Selector 0 passes the argument as a String, so this resolves to the
                // String-taking c on c6_2.
                return c6_2.c((String) this.argument);
            default:
                // This class never calls the Function1 itself; it only passes it on to
                // MediaInputSheetContentKt.c.
                return MediaInputSheetContentKt.c((Function1) this.argument);
        }
    }
}
