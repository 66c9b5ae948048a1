/*
 * Supplies a new OkHttpClient with default settings each time it is invoked.
 */
package U5;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class f_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new OkHttpClient();
    }
}
