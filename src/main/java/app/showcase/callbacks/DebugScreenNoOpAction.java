/*
 * Zero-argument callback that does nothing and returns Unit, for places that require a Function0
 * but want no action.
 */
package app.showcase.callbacks;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugScreenNoOpAction implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
