/*
 * Function0 without fields; each invoke calls i_2.a() and returns its value unchanged.
 */
package app.braze.callbacks;

import com.braze.support.i_2;

import kotlin.jvm.functions.Function0;

public final class ColorStateTask implements Function0 {
    @Override
    public final Object invoke() {
        return i_2.a();
    }
}
