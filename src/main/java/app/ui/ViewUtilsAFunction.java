/*
 * Exposes the static ViewUtils.a call as a no-argument function that returns its result.
 */
package app.ui;

import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class ViewUtilsAFunction implements Function0 {
    @Override
    public final Object invoke() {
        return ViewUtils.a();
    }
}
