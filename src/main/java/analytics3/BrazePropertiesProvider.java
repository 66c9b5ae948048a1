/*
 * Function0 whose every invocation returns the result of BrazeProperties.c(), keeping no state of
 * its own.
 */
package analytics3;

import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class BrazePropertiesProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BrazeProperties.c();
    }
}
