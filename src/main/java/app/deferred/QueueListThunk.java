/*
 * Kind 0 describes a List target, which is cast without an element type, so any list is accepted.
 * Any other kind sends the login-button event to a Function1 target and returns Unit.
 */
package app.deferred;

import app.core.QueueLogger;

import app.registration.LoginButtonClicked;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QueueListThunk implements Function0 {
    public final int kind;
    public final Object target;

    public QueueListThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return QueueLogger.describeList((List) target);
            default:
                ((Function1) target).invoke(LoginButtonClicked.instance);
                return Unit.INSTANCE;
        }
    }
}
