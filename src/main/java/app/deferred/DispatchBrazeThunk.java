/*
 * Kind 0 returns the dispatcher's skip message, and any other kind returns the Braze companion's
 * configure message. No arguments are captured.
 */
package app.deferred;

import app.core.MessageDispatcher;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class DispatchBrazeThunk implements Function0 {
    public final int kind;

    public DispatchBrazeThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MessageDispatcher.skipMessage();
            default: return Braze.Companion.configureMessage();
        }
    }
}
