/*
 * A one-argument function whose body is chosen by kind. Kind 0 rebuilds a navigation controller
 * from a saved Bundle for the Context held in target; any other kind passes target as a
 * MutableState and the Boolean argument to HomeHeaderKt.g and returns its result.
 */
package app.ui.host;

import android.content.Context;
import android.os.Bundle;

import navigation.RestorableNavController;

import runtime.MutableState;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import kotlin.jvm.functions.Function1;

public final class ContextBundleFactory implements Function1 {

    // Selects which lambda body this instance runs
    public final int kind;

    public final Object target;

    public ContextBundleFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                Bundle bundleSavedInstanceState = (Bundle) obj;
                // The controller is created first and then restored, so restoreState writes into a
                // fresh instance bound to this context.
                RestorableNavController navController = CategoryDetailViewModel.createNavController(context);
                navController.restoreState(bundleSavedInstanceState);
                return navController;
            default:
                return HomeHeaderKt.g((MutableState) this.target, (Boolean) obj);
        }
    }
}
