/*
 * Function0 without fields that returns j_2.a() each time it is invoked.
 */
package app.braze.callbacks;

import com.braze.support.j_2;

import kotlin.jvm.functions.Function0;

public final class ColorPropertyTask implements Function0 {
    @Override
    public final Object invoke() {
        return j_2.a();
    }
}
