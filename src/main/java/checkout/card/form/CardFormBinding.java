/*
 * Holds the views of a card entry form: four text inputs for card number, expiry, CVC and holder
 * name, each with its TextInputLayout, plus the root binding that getRoot returns as the form's
 * View.
 */
package checkout.card.form;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import cardviews.CardFormRootBinding;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormBinding implements HasRootView {

    @NonNull
    public final AdyenTextInputEditText cardNumberInput;

    @NonNull
    public final TextInputLayout cardNumberLayout;

    @NonNull
    public final AdyenTextInputEditText cvcInput;

    @NonNull
    public final TextInputLayout cvcLayout;

    @NonNull
    public final AdyenTextInputEditText expiryInput;

    @NonNull
    public final TextInputLayout expiryLayout;

    @NonNull
    public final AdyenTextInputEditText holderNameInput;

    @NonNull
    public final TextInputLayout holderNameLayout;

    @NonNull
    public final CardFormRootBinding rootBinding;

    /**
     * Arguments are positional: root, then the inputs for card number, expiry, CVC and holder
     * name, then their layouts in the same order; since the inputs share one type and the layouts
     * another, a swapped argument compiles without error.
     */
    public CardFormBinding(@NonNull CardFormRootBinding cardFormRootBinding, @NonNull AdyenTextInputEditText adyenTextInputEditText, @NonNull AdyenTextInputEditText adyenTextInputEditText2, @NonNull AdyenTextInputEditText adyenTextInputEditText3, @NonNull AdyenTextInputEditText adyenTextInputEditText4, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4) {
        this.rootBinding = cardFormRootBinding;
        this.cardNumberInput = adyenTextInputEditText;
        this.expiryInput = adyenTextInputEditText2;
        this.cvcInput = adyenTextInputEditText3;
        this.holderNameInput = adyenTextInputEditText4;
        this.cardNumberLayout = textInputLayout;
        this.expiryLayout = textInputLayout2;
        this.cvcLayout = textInputLayout3;
        this.holderNameLayout = textInputLayout4;
    }

    @Override // app.view.root.HasRootView
    @NonNull
    public View getRoot() {
        // The root binding is returned directly, so it is itself the form's View.
        return this.rootBinding;
    }
}
