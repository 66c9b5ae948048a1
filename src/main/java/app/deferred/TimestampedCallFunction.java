/*
 * Captures a dispatcher and a timestamp and passes both to bf_2.c when invoked.
 */
package app.deferred;

import app.core.bf_2;
import app.core.wc_2;

import kotlin.jvm.functions.Function0;

public final class TimestampedCallFunction
    implements Function0 {

    public final wc_2 dispatcher;
    public final long timestamp;

    /**
     * Takes the timestamp first, though bf_2.c receives it second.
     */
    public TimestampedCallFunction(long timestamp, wc_2 dispatcher) {
        this.dispatcher = dispatcher;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke() {
        return bf_2.c(dispatcher, timestamp);
    }
}
