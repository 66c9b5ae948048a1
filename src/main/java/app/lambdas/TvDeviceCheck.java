/*
 * Reads the Android Context from a composition local and checks whether the package manager
 * reports the leanback feature. Without it, the function returns CartEntry.Kind.NON_TV; with it,
 * it returns CreateCartForItemsContinuation.TV.
 */
package app.lambdas;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import composition.CompositionScope;

import kotlin.jvm.functions.Function1;

public final class TvDeviceCheck implements Function1 {
    @Override
    public Object invoke(Object obj) {
        CompositionScope scope = (CompositionScope) obj;
        PackageManager pm = ((Context) scope.consume(AndroidCompositionLocals_androidKt.b_4)).getPackageManager();
        boolean isTV = pm.hasSystemFeature("android.software.leanback");
        if (!isTV) {
            // Calling getClass on CartEntry.instance throws NullPointerException if that field is
            // null.
            CartEntry.instance.getClass();
            return CartEntry.Kind.NON_TV;
        }
        return CreateCartForItemsContinuation.TV;
    }
}
