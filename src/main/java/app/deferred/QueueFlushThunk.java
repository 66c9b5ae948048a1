/*
 * Kind 0 returns the queue logger's flush message, kind 1 the local default value, kind 2 the
 * answer info dialog's state, and any other kind the shared default value. Every value is read
 * when invoke runs, not captured earlier.
 */
package app.deferred;

import app.core.QueueLogger;

import runtime.CompositionLocalValue;

import locals.LocalDefaults;
import locals.LocalValues;

import shared.Defaults;

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;

import kotlin.jvm.functions.Function0;

public final class QueueFlushThunk implements Function0 {
    public final int kind;

    public QueueFlushThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return QueueLogger.flushMessage();
            case 1:
                CompositionLocalValue localValue = LocalValues.current;
                return LocalDefaults.value;
            case 2: return AnswerInfoDialogKt.dialogState();
            default: return Defaults.value;
        }
    }
}
