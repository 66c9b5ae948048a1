/*
 * Each invoke calls host.c with the stored action, config, delayMillis and dispatcher, then
 * returns Unit. Nothing is cached, so every invoke repeats the call.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedActionSupplier implements Function0 {
    public final u1.r_2 dispatcher;
    public final i4_2 host;
    public final Function0 action;
    public final U4_2 config;
    public final long delayMillis;

    /**
     * The constructor takes dispatcher last, and host.c also receives it last, so only the field
     * declaration order differs.
     */
    public DelayedActionSupplier(i4_2 host, Function0 action,
                 U4_2 config, long delayMillis,
                 u1.r_2 dispatcher) {
        this.host = host;
        this.action = action;
        this.config = config;
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        host.c(action, config, delayMillis, dispatcher);
        return Unit.INSTANCE;
    }
}
