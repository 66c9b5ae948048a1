/*
 * Zero-argument action that only reads ShowcaseActivity.initTrigger and returns Unit.INSTANCE.
 */
package app.showcase.callbacks;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowcaseDefaultAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = ShowcaseActivity.initTrigger;
        return Unit.INSTANCE;
    }
}
