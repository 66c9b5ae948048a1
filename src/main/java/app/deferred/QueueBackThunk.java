/*
 * Kind 0 describes an EventQueue target. Any other kind sends the registration back-button event
 * to a Function1 target and returns Unit. Because invoke casts the target, it must match the
 * chosen kind.
 */
package app.deferred;

import app.core.EventQueue;
import app.core.QueueLogger;

import app.registration.BackButtonClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QueueBackThunk implements Function0 {
    public final int kind;
    public final Object target;

    public QueueBackThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return QueueLogger.describeQueue(((EventQueue) target));
            default:
                ((Function1) target).invoke(BackButtonClicked.instance);
                return Unit.INSTANCE;
        }
    }
}
