/*
 * Takes no target. Kind 0 returns the control logger's message and every other kind returns the
 * in-app control's impression message, fetched on each invoke.
 */
package app.deferred;

import app.core.ControlLogger;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

public final class ControlMessageProvider implements Function0 {
    public final int kind;

    public ControlMessageProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ControlLogger.controlMessage();
            default: return InAppMessageControl.impressionMessage();
        }
    }
}
