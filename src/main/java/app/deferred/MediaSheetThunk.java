/*
 * Defers one of two static calls on the stored argument, chosen by a selector fixed at
 * construction, and returns the result.
 */
package app.deferred;

import app.core.c6_2;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaSheetThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public MediaSheetThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The cast to c6_2 makes this branch resolve to the c overload that takes a c6_2,
                // not the String one used by MediaInputThunk.
                return c6_2.c((c6_2) this.argument);
            default:
                // The stored Function1 goes to MediaInputSheetContentKt.g, not c.
                return MediaInputSheetContentKt.g((Function1) this.argument);
        }
    }
}
