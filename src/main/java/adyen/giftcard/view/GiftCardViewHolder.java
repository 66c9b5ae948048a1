/*
 * Bundles a gift card view binding with direct references to the card number input, its edit text,
 * and the text input layouts for the card number and CVC, so callers reach those widgets without
 * looking them up. Every field is final and set once in the constructor.
 */
package adyen.giftcard.view;

import adyen.giftcard.layout.GiftCardViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import com.adyen.checkout.giftcard.internal.ui.view.GiftCardNumberInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class GiftCardViewHolder implements HasRootView {

    @NonNull
    public final GiftCardViewBinding rootView;
    @NonNull
    public final GiftCardNumberInput cardNumberInput;
    @NonNull
    public final AdyenTextInputEditText cardNumberEditText;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final TextInputLayout cardCvcLayout;

    public GiftCardViewHolder(@NonNull GiftCardViewBinding rootView, @NonNull GiftCardNumberInput cardNumberInput,
                              @NonNull AdyenTextInputEditText cardNumberEditText, @NonNull TextInputLayout cardNumberLayout,
                              @NonNull TextInputLayout cardCvcLayout) {
        this.rootView = rootView;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberLayout = cardNumberLayout;
        this.cardCvcLayout = cardCvcLayout;
    }

    /**
     * Returns the binding's root rather than a view of its own, so the holder and its binding
     * always report the same root.
     */
    @Override
    @NonNull
    public View getRoot() { return this.rootView.getRoot(); }
}
