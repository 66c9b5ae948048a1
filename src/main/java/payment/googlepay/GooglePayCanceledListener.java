/*
 * Google Play tasks listener for a cancelled Google Pay readiness task. On cancellation it logs an
 * error when the logger allows that level. It then reports the payment method as unavailable to
 * the callback, if that callback is still reachable. The callback is held only weakly, so this
 * listener does not keep it alive.
 */
package payment.googlepay;

import availability.GooglePayAvailabilityCallback;

import logging.LogLevel;
import logging.Logger;

import naming.ClassNames;

import com.adyen.checkout.components.core.PaymentMethod;
import com.google.android.gms.tasks.OnCanceledListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;

public final class GooglePayCanceledListener implements OnCanceledListener {
    /**
     * Weak reference to the GooglePayAvailabilityCallback; it can be cleared before the task
     * finishes.
     */
    public final WeakReference callbackRef;
    public final PaymentMethod paymentMethod;

    /**
     * The checker argument is accepted but not stored.
     */
    public GooglePayCanceledListener(GooglePayReadinessChecker checker, WeakReference callbackRef, PaymentMethod paymentMethod) {
        super();
        this.callbackRef = callbackRef;
        this.paymentMethod = paymentMethod;
    }

    public void onCanceled() {
        Reference callbackRef = this.callbackRef;
        PaymentMethod paymentMethod = this.paymentMethod;
        LogLevel level = LogLevel.ERROR;
        if (Logger.Companion.logger.shouldLog(level)) {
            // Log tag is "CO." followed by a name derived from the checker's class
            String name = GooglePayReadinessChecker.class.getName();
            String simpleName = ClassNames.outerSimpleName(name, name, '$', '.');
            // When the derived simple name is empty, the full class name is appended to "CO."
            // instead.
            String tag = "CO.".concat(simpleName.length() != 0 ? StringsKt.R(simpleName, "Kt") : name);
            Logger.Companion.logger.log(level, tag, "GooglePay readyToPay task is cancelled.", null);
        }
        // If the callback has been collected, cancellation ends after the log line and no result
        // is delivered.
        GooglePayAvailabilityCallback callback = (GooglePayAvailabilityCallback) callbackRef.get();
        if (callback != null) {
            // Cancellation is always reported as false, meaning not available, for the payment
            // method captured at construction.
            callback.onAvailabilityResult(false, paymentMethod);
        }

    }
}
