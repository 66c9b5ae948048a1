/*
 * Captures a source and a delay so that bf_2.b can run with them later.
 */
package app.deferred;

import app.core.bf_2;
import app.core.wc_2;

import kotlin.jvm.functions.Function0;

public final class BfSupplier implements Function0<Object> {
    public final wc_2 source;
    public final long delay;

    /**
     * Delay comes first here, but invoke passes source first to bf_2.b.
     */
    public BfSupplier(long delay,
                      wc_2 source) {
        this.source = source;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        return bf_2.b(source, delay);
    }
}
