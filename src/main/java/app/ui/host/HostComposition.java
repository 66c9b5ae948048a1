/*
 * Provides a remembered NavControllerHost for the current composition, saved and restored through
 * a LambdaSaver whose save half is ResultExtractor and whose restore half is ContextBundleFactory
 * kind 0. A ContextBoundFactory, cached per context, is the creation function handed to
 * NavRememberer, and each given navigator is added to the resulting host on every call.
 */
package app.ui.host;

import app.deferred.ContextBoundFactory;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import navigation.NavControllerHost;
import navigation.NavigateToTabEvent;

import runtime.Composer;

import saveable.LambdaSaver;
import saveable.NavRememberer;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HostComposition {
    @NotNull
    public static final NavControllerHost rememberItemsHolder(@NotNull NavigateToTabEvent[] navigateToTabEventArr, @Nullable Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Object[] objArrCopyOf = Arrays.copyOf(navigateToTabEventArr, navigateToTabEventArr.length);
        ResultExtractor resultExtractor = new ResultExtractor();
        ContextBundleFactory contextBundleFactory = new ContextBundleFactory(context, 0);
        LambdaSaver lambdaSaver = new LambdaSaver(resultExtractor, contextBundleFactory);
        boolean zChanged = composer.changed(context);
        Object objRememberedValue = composer.rememberedValue();
        // The factory is rebuilt only when the context changes or nothing is remembered yet.
        if (zChanged || objRememberedValue == Composer.ComposerCompanion.ComposerEmpty) {
            objRememberedValue = new ContextBoundFactory(context, 1);
            composer.updateRememberedValue(objRememberedValue);
        }
        NavControllerHost navControllerHost = (NavControllerHost) NavRememberer.remember(objArrCopyOf, lambdaSaver, (Function0) objRememberedValue, composer, 0, 4);
        // Register every given navigator with the restored controller
        for (NavigateToTabEvent navigateToTabEvent : navigateToTabEventArr) {
            // This runs on every call, including recompositions, not only when the host is first
            // created.
            navControllerHost.state.navigatorProvider.addNavigator(navigateToTabEvent);
        }
        return navControllerHost;
    }
}
