/*
 * Holds no target, so kind alone picks which of five static calls invoke makes and returns. Kinds
 * 0 to 3 each have their own branch, and every other kind, negative ones included, reaches the
 * Braze init call.
 */
package app.deferred;

import app.core.JsonLogger;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import runtime.StateCollector;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;

import kotlin.jvm.functions.Function0;

public final class BackgroundPreparerProvider implements Function0 {
    /**
     * Set once in the constructor and final, so one instance makes the same call on every invoke.
     */
    public final int kind;

    public BackgroundPreparerProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return JsonLogger.parseMessage();
            case 1: return BackgroundInAppMessagePreparer.prepareMessage();
            case 2: return StateCollector.create("");
            case 3: return FinAnswerRowKt.initialValue();
            default: return Braze.initMessage();
        }
    }
}
