/*
 * Deferred supplier with four branches picked by kind: three return the results of static calls,
 * and kind 1 returns a newly built view-model factory. Nothing is memoized, so each invoke repeats
 * its branch's work.
 */
package lambdas;

import viewmodel.ViewModelFactoryBuilder;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.BannersDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import navigation.NavigationScreen;
import navigation.NavigationViewModelInitializer;

public final class BrazeNotificationThunk implements Function0 {
    public final int kind;

    public BrazeNotificationThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.c();
            case 1:
                // Factory with a single initializer registered for the view model class
                ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
                // A fresh builder and initializer are made on every invoke, so no builder state
                // carries over between calls.
                NavigationViewModelInitializer navigationBlock = new NavigationViewModelInitializer();
                builder.addInitializer(Reflection.a.b(NavigationScreen.NavigationViewModel.class), navigationBlock);
                return builder.build();
            case 2:
                return Braze.A();
            default:
                return BrazeNotificationUtils.v();
        }
    }
}
