/*
 * Exposes the static ViewUtils.h call as a no-argument function that returns its result.
 */
package app.ui;

import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class ViewUtilsHFunction implements Function0 {
    @Override
    public final Object invoke() {
        return ViewUtils.h();
    }
}
