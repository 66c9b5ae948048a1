/*
 * Kind 0 returns the queue logger's idle message. Every other kind returns Unit with no side
 * effect, which makes it a no-op callback.
 */
package app.deferred;

import app.core.QueueLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleMessageProvider implements Function0 {
    public final int kind;

    public IdleMessageProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return QueueLogger.idleMessage();
            default: return Unit.INSTANCE;
        }
    }
}
