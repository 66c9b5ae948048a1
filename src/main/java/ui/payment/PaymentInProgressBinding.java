/*
 * Binding holder for a FrameLayout root and a PaymentInProgressView. Both are stored as given by
 * the constructor, and getRoot returns the FrameLayout as a View.
 */
package ui.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import com.adyen.checkout.ui.core.internal.ui.view.PaymentInProgressView;

public final class PaymentInProgressBinding implements HasRootView {
    @NonNull
    public final PaymentInProgressView paymentInProgressView;
    @NonNull
    public final FrameLayout root;

    public PaymentInProgressBinding(@NonNull FrameLayout root, @NonNull PaymentInProgressView paymentInProgressView) {
        this.root = root;
        this.paymentInProgressView = paymentInProgressView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
