/*
 * Returns, on each invoke, the result of one of two calls chosen by variant, handing each the
 * stored context cast to the type that call takes.
 */
package app.braze.inapp;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import app.lambda.getMessageVersion;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Merged lambda bodies; {@code variant} selects the one to run. */
public final class ContextDependentSupplier implements Function0 {
    public final int variant;
    public final ContextWrapper context;

    public ContextDependentSupplier(ContextWrapper contextWrapper, int variant) {
        this.variant = variant;
        this.context = contextWrapper;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 needs an Activity context and every other value needs an Application,
                // otherwise the cast throws ClassCastException.
                return BrazeInAppMessageManager.c0((Activity) this.context);
            default:
                return getMessageVersion.t((Application) this.context);
        }
    }
}
