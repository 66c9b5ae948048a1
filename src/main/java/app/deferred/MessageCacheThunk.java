/*
 * Kind 0 describes a MessageCache target. Any other kind treats target as a Function0, runs it and
 * returns Unit, dropping whatever the wrapped function returned.
 */
package app.deferred;

import app.core.MessageCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageCacheThunk implements Function0 {
    public final int kind;
    public final Object target;

    public MessageCacheThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MessageCache.describeCache(((MessageCache) target));
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
