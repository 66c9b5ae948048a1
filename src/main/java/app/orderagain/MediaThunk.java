/*
 * Zero-argument callback with three modes chosen by kind. Kind 0 sends OnBackClicked to a
 * Function1 source and returns Unit. Kind 1 returns what MediaInputSheetContentKt.l gives for that
 * Function1. Any other kind returns RefObjectUnwrapper.unwrap of the source.
 */
package app.orderagain;

import app.core.RefObjectUnwrapper;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaThunk implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * The caller must pair source with kind; a mismatched type throws ClassCastException in
     * invoke.
     */
    public MediaThunk(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) source).invoke(OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                return MediaInputSheetContentKt.l((Function1) source);
            }
            default: {
                return RefObjectUnwrapper.unwrap((RefObjectUnwrapper) source);
            }
        }
    }
}
